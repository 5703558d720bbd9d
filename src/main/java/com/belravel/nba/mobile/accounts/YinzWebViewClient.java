/*
 * Routes link taps inside an embedded web view and loads pages with an identifier attached.
 * shouldOverrideUrlLoading sends tel, mailto, intent, store, pdf, sms and a few listed app schemes
 * to outside apps or in-app viewers, sends in-app links to the URL resolver, and leaves plain web
 * links in the view. onPageFinished hides the host's spinner, reports a loyalty view action,
 * copies the page title to a modal or the activity, and runs an optional script.
 * prepareWebViewForThirdPartyPassingAndLoad picks an id (account id, install id, access ticket,
 * email, a per-URL generated UUID or profile values) and hands it to
 * loadWebViewWithAdditionalParameters, which sends it as headers, query parameters or cookies. The
 * field u is parsed in shouldOverrideUrlLoading, read by handleStandardUrl and cleared in
 * onPageFinished.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.NetworkUtilities;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.home.fragment.ModalCallBack;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.YCProfile;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every outside launch goes through the activity given here. With a null activity, scheme handling
 * is skipped and handleStandardUrl returns false, so the web view loads such links itself.
 */
public class YinzWebViewClient extends WebViewClient {

    /**
     * Name of the SharedPreferences file that holds one generated UUID per loaded URL string, used
     * by the GENERATEDID case so the same page gets the same id on every load.
     */
    private static final String THIRD_PARTY_PREFS_FILE = "third party id web activity preferences file";

    //callback url and js code to run onPageFinished
    private String callbackUrl;
    /**
     * Script body that onPageFinished runs as a javascript: URL after each page load, but only
     * when activity is non-null.
     */
    private String pageLoadJSCall;
    /**
     * When this is empty and disableTitle is false, onPageFinished copies the page's own title to
     * the modal or the activity. It is also the article title in the loyalty report.
     */
    private String title;
    /**
     * True stops onPageFinished from overwriting the screen title with the page title.
     */
    private boolean disableTitle = false;

    /**
     * Null here turns off popups, launches and title updates; each handler checks it before using
     * it.
     */
    Activity activity;
    /**
     * Target for javascript: calls and for every load in the third-party methods. It may differ
     * from the view passed into the callbacks.
     */
    WebView webView;

    public YinzWebViewClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Same as the two-argument constructor, but it can turn off the automatic title copy.
     */
    public YinzWebViewClient(Activity activity, WebView webView, boolean disableTitle) {
        this.activity = activity;
        this.webView = webView;
        this.disableTitle = disableTitle;
    }

    /**
     * Only compared by authority in onPageStarted, where a match is only logged.
     */
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setTitle(String title) { this.title = title; }
    public void setPageLoadJSCall(String pageLoadJSCall) {
        this.pageLoadJSCall = pageLoadJSCall;
    }

    /**
     * Set by shouldOverrideUrlLoading for non-yc links, read by handleStandardUrl to look up the
     * target query parameter, and reset to null on a parse failure and at page finish.
     */
    protected URL u; //url parsing utility - used by the target check

    /**
     * This is called when a YCUrl with the action JS_ALERT is encountered.
     * This method expects the following query parameters:
     * js_callback: the name of a javascript method to call when the alert popup is dismissed
     * message: the message to show in the pop
     * title: title for the popup
     * @param urlString
     */
    protected boolean handleJavaScriptAlert(String urlString) {

        if (activity != null) {

            YCUrl alertUrl = new YCUrl(urlString);
            String title = alertUrl.getQueryParameter("title");
            String message = alertUrl.getQueryParameter("message");
            // Final so the dismiss Runnable can capture it.
            final String callback = alertUrl.getQueryParameter("js_callback");

            DLog.v("Found parameters: " + title + " " + message + " " + callback);

            Popup.actionPopup(activity,
                    title,
                    message,
                    new Runnable() {
                        @Override
                        public void run() {
                            // Pressing OK runs the callback text as script; for example
                            // js_callback "onClosed()" becomes "javascript:onClosed()".
                            webView.loadUrl("javascript:" + callback);
                        }
                    },
                    "OK"
            );

        }

        return true;
    }

    /**
     * Used to resolve URLs that contain .pdf
     * @param urlString
     */
    protected boolean handlePDFUrl(String urlString){

        if (activity != null) {
            YCUrl pdfUrl = new YCUrl("yc://feature/DOC_VIEWER/?url=" + urlString);
            YCUrlResolver.get().resolveUrl(pdfUrl, activity);
        }

        return true;
    }

    /**
     * Used to handle all other Urls. This utility will figure out where to open the Url.
     *
     * @param urlString
     */
    protected boolean handleStandardUrl(String urlString){

        // Returns true when it launched something and false when the web view should load the link
        // itself.
        if (activity != null) {
            //create a url for checking for YC Link
            YCUrl ycUrl = new YCUrl(urlString);

            //if a yc link, resolve via yc url resolver
            if(ycUrl.isYCLink()){
                YCUrlResolver.get().resolveUrl(ycUrl, activity);
                return true;
            }

            //if not a yc link, check for other supported Urls
            else if(!urlString.startsWith("http:") && !urlString.startsWith("https:")){// Other non-Web link.
                // Any scheme other than http or https, such as geo: or a custom app scheme, is
                // handed to whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                activity.startActivity(intent);
                return true;
            }

            //if the link has a target = _blank, we need to open the url in an external browser.
            else if("_blank".equals(NetworkUtilities.getQueryParameterValue(u, "target"))){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                // Adds the new-task flag to the existing flags so the browser starts in its own
                // task.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return true;
            }
        }

        // An http link with no _blank target, or no activity at all, ends here and stays in the
        // web view.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {

        DLog.v("AuthWebActivity callback shouldOverride for url: " + urlString);

        //define a yc url
        YCUrl ycUrl = new YCUrl(urlString);

        // Only non-yc links go through the scheme checks; yc links skip straight to the JS_ALERT
        // and resolver handling at the end.
        if(!ycUrl.isYCLink()) {

            if (activity != null) {

                // A plain substring test, so the smart link scheme from resources matches anywhere
                // in the URL, not only as a prefix.
                if (urlString.contains(activity.getResources().getString(R.string.smart_link_scheme))) {

                    try {

                        //open smart app link in default browser
                        Intent smartAppLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                        // Opens the smart link in a new task, clearing any activities above an
                        // existing instance of the handler.
                        smartAppLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(smartAppLinkIntent);
                        return true;

                    } catch (Exception e) {
                        // When the launch fails, control falls through to the URL parse below and
                        // then to standard handling.
                        e.printStackTrace();
                    }
                }
                else if (urlString.startsWith("tel:")) {

                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));
                    activity.startActivity(intent);
                    return true;
                }
                else if (urlString.startsWith("mailto:")) {

                    // ACTION_SENDTO with a mailto: URI opens a mail composer addressed to the
                    // given recipient.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(urlString));
                    activity.startActivity(intent);
                    return true;
                }
                else if (urlString.startsWith("intent")) {
                    try {
                        Intent intent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME);
                        //a page may not pick the activity: only the package's own filters resolve it
                        intent.setComponent(null);
                        intent.setSelector(null);
                        //Google services intents are launched directly, anything else goes to its Play Store page
                        if ("com.google.android.gms".equals(intent.getPackage())) {
                            activity.startActivity(intent);
                            return true;
                        } else {
                            // Builds a store details link for the intent's package.
                            // appendQueryParameter encodes each value, so package com.example.app
                            // gives
                            // ...details?id=com.example.app&launch=true&pcampaignid=fdl_short&url=
                            // followed by the encoded intent URL.
                            Intent appIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://play.google.com/store/apps/details").buildUpon()
                                            .appendQueryParameter(
                                                    "id",
                                                    intent.getPackage()
                                            )
                                            .appendQueryParameter(
                                                    "launch",
                                                    "true"
                                            )
                                            .appendQueryParameter(
                                                    "pcampaignid",
                                                    "fdl_short"
                                            )
                                            .appendQueryParameter(
                                                    "url",
                                                    urlString
                                            )
                                            .build());

                            activity.startActivity(appIntent);
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // After logging, control falls through to the URL parse, where
                        // java.net.URL rejects the intent protocol and the method returns false.
                        FirebaseCrashlytics.getInstance().log("failed to launch:" + urlString);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
                //open play store links outside of the webview
                else if (urlString.startsWith("https://play.google.com")) {
                    // Store links open in the store app or a browser, not inside the web view.
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    activity.startActivity(appIntent);
                    return true;
                }
                else if (urlString.contains(".pdf")) {
                    // A substring test, so ".pdf" anywhere in the link, including in a query,
                    // sends it to the document viewer.
                    return handlePDFUrl(urlString);
                }
                else if (urlString.startsWith("http")
                        || urlString.startsWith("https")) {
                }
                else {
                    // Schemes not matched above. Only the listed app schemes and sms are launched;
                    // any other scheme falls through to the URL parse.
                    Uri uriHandle = Uri.parse(urlString);
                    Intent handleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    switch (uriHandle.getScheme()){
                        case "whatsapp":
                        case "fb":
                        case "twitter":
                        case "ubereats":
                        case "market":
                        case "snssdk1233":
                        case "snssdk1340":
                            // Launches only when an app resolves the scheme, but returns true
                            // either way, so the web view never tries to load these schemes.
                            if (handleIntent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(handleIntent);
                            }
                            return true;
                        case "sms":
                            String body = uriHandle.getQuery();
                            Uri uri = Uri.parse("smsto:" + uriHandle.getAuthority());
                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                            smsIntent.putExtra("sms_body", body);
                            activity.startActivity(smsIntent);
                            return true;
                    }

                }

                //keep the parsed url for query parameter lookups
                try {
                    // Keeps the parsed link for the target lookup in handleStandardUrl.
                    // java.net.URL accepts http and https but rejects unknown protocols, which
                    // ends the method with false.
                    u = new URL(urlString);
                } catch (MalformedURLException e) {
                    u = null;
                    e.printStackTrace();
                    // Returning false lets the web view attempt the load itself.
                    return false;
                }
            }
        }

        // Handle action call backs
        if (urlString.startsWith("yc://action/JS_ALERT")) {
            DLog.v("Found callback for popup");
            return handleJavaScriptAlert(urlString);
        }

        else if(handleStandardUrl(urlString)){
            return true;
        }

        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        DLog.v("WebViewActivity callback onPageStarted for url: " + url);

        if (callbackUrl != null && callbackUrl.length() > 0) {

            URL callBackParsed = null;
            URL pageParsed = null;

            try {
                callBackParsed = new URL(callbackUrl);
                pageParsed = new URL(url);
            } catch (MalformedURLException e) {
                DLog.v("Problem creating callback URL");
                e.printStackTrace();
                callBackParsed = null;
                pageParsed = null;
            }

            if (callBackParsed != null) {
                String callbackAuthority = callBackParsed.getAuthority();
                String pageAuthority = pageParsed.getAuthority();

                DLog.v("Callback Url authority: " + callbackAuthority);
                DLog.v("Page Url authority: " + pageAuthority);

                if (callbackAuthority.equals(pageAuthority)) {
                    DLog.v("***Found callback and handling it");
                }
            }

        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DLog.v("WebViewActivity callback onPageFinished for url: " + url);

        if (activity != null) {

            // Only menu-activity hosts get the spinner hidden and a VIEW_ARTICLE loyalty report,
            // which carries the title field and the host's analytics string.
            if (activity instanceof YinzMenuActivity) {
                ((YinzMenuActivity) activity).postHideSpinner();
                String minor_site_name = ((YinzMenuActivity) activity).getAnalyticsMinorString();
                LoyaltyManager.reportAction(activity, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_ARTICLE, title, minor_site_name));
            }

            if(TextUtils.isEmpty(title) && !disableTitle) {

                // A fragment tagged WebBottomSheet that implements ModalCallBack means the page is
                // shown in a modal, so the modal gets the title instead of the activity.
                Fragment fragment = ((AppCompatActivity) activity).getSupportFragmentManager()
                        .findFragmentByTag("WebBottomSheet");

                if (fragment instanceof ModalCallBack) {
                    //Modal
                    ((ModalCallBack) fragment).setModalTitle(view.getTitle());
                } else {
                    //activity
                    activity.setTitle(view.getTitle());
                }
            }

            //Execute any pageLoadJSCall
            if (pageLoadJSCall != null) {
                // Runs on every finished page, including redirects and later navigations, for as
                // long as the field is set.
                webView.loadUrl("javascript:" + pageLoadJSCall);
            }
        }

        super.onPageFinished(view, url);

        //Invalidate the url. it's no longer needed.
        u = null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only logs; no error page or retry is shown.
        DLog.v("WebView Error: code: " + errorCode + " description: " + description + " failing url: " + failingUrl);
    }

    /**
     * Uses an empty prefix and no extra JSON, so the parameter carries the raw id.
     */
    public void prepareWebViewForThirdPartyPassingAndLoad(final String url,
                                                          ThirdPartyIdType idType,
                                                          ThirdPartyPassingMethod passingMethod,
                                                          String paramName,
                                                          final YCProfile profile) {
        //Default to empty prefix
        prepareWebViewForThirdPartyPassingAndLoad(url, idType, passingMethod, paramName, profile, "", null);
    }

    public void prepareWebViewForThirdPartyPassingAndLoad(final String url,
                                                          ThirdPartyIdType idType,
                                                          final ThirdPartyPassingMethod passingMethod,
                                                          final String paramName,
                                                          final YCProfile profile,
                                                          final String prefix,
                                                          final String additionalParamString) {
        //Safety check - if any of the important stuff is missing just load
        if (idType == null || passingMethod == null) {
            webView.loadUrl(url);
            return;
        }

        // Account-bound cases (YINZID, YINZCAMTICKET, EMAIL) load the plain URL when paramName is
        // empty or no user is signed in. Otherwise the id goes in as paramName mapped to prefix
        // plus id, so prefix "yc-", paramName "uid" and id 42 give {uid: yc-42}, merged with any
        // JSON extras.
        switch (idType) {
            case YINZID:
                if (TextUtils.isEmpty(paramName) || !BelravelAccountManager.isUserAuthenticated()) {
                    //If no param name just load the URL
                    webView.loadUrl(url);
                } else {
                    //If authed load the yinzid and add any additionalParams from the JSON
                    loadWebViewWithAdditionalParameters(url,
                            passingMethod,
                            Collections.singletonMap(paramName, prefix + BelravelAccountManager.getYinzId()),
                            getAdditionalParametersFromJson(additionalParamString));
                }
                break;
            // The install id needs no sign-in, only a parameter name.
            case INSTALLID:
                if (TextUtils.isEmpty(paramName)) {
                    webView.loadUrl(url);
                } else {
                    loadWebViewWithAdditionalParameters(url,
                            passingMethod,
                            Collections.singletonMap(paramName, prefix + ((NBAMobileApplication) activity.getApplication()).getInstallID()),
                            getAdditionalParametersFromJson(additionalParamString));
                }
                break;
            case YINZCAMTICKET:
                if (TextUtils.isEmpty(paramName) || !BelravelAccountManager.isUserAuthenticated()) {
                    webView.loadUrl(url);
                } else {
                    loadWebViewWithAdditionalParameters(url,
                            passingMethod,
                            Collections.singletonMap(paramName, prefix + BelravelAccountManager.getCachedAccessTicket()),
                            getAdditionalParametersFromJson(additionalParamString));
                }
                break;
            case EMAIL:
                if (TextUtils.isEmpty(paramName) || !BelravelAccountManager.isUserAuthenticated()) {
                    webView.loadUrl(url);
                } else {
                    loadWebViewWithAdditionalParameters(url,
                            passingMethod,
                            Collections.singletonMap(paramName, prefix + BelravelAccountManager.getUserEmail()),
                            getAdditionalParametersFromJson(additionalParamString));
                }
                break;
            case GENERATEDID:
                if (TextUtils.isEmpty(paramName)) {
                    webView.loadUrl(url);
                } else {

                    // The key is the exact URL string, so the same page with a different query
                    // string gets a new UUID.
                    SharedPreferences prefs = activity.getSharedPreferences(THIRD_PARTY_PREFS_FILE, Context.MODE_PRIVATE);

                    String uuid;
                    //If we haven't seen this page before generate and save a UUID to be passed
                    if (prefs.contains(url)) {
                        uuid = prefs.getString(url,"");
                    } else {
                        uuid = UUID.randomUUID().toString();
                        // commit writes synchronously, so the stored id is on disk before the page
                        // load begins.
                        prefs.edit().putString(url, uuid).commit();
                    }

                    loadWebViewWithAdditionalParameters(url,
                            passingMethod,
                            Collections.singletonMap(paramName, prefix + uuid),
                            getAdditionalParametersFromJson(additionalParamString));
                }
                break;
            // PROFILE ignores paramName. profile.keys maps profile field names to parameter names,
            // so keys {first_name: fn} with first_name Ann give fn=Ann.
            case PROFILE:
                if (profile == null) {
                    webView.loadUrl(url);
                } else {
                    BelravelAccountManager.AccountRequestListener getProfileListener = new BelravelAccountManager.AccountRequestListener() {
                        @Override
                        public void onSuccess(AccountRequestType type, Object obj) {

                            // The listener is shared by both profile requests below, and both hand
                            // back a ProfileData here.
                            ProfileData data = (ProfileData) obj;

                            //Fill in the parameter map from the profile keys map
                            Map<String, String> profileMap = new TreeMap<>();
                            for (Map.Entry<String, String> i : profile.keys.entrySet()) {
                                ProfileValue value = data.get(i.getKey());
                                // Missing or empty profile values are dropped; if nothing is left
                                // and there are no extras, the plain URL is loaded.
                                if (value != null && !TextUtils.isEmpty(value.value)) {
                                    profileMap.put(i.getValue(), value.value);
                                }
                            }

                            //Load on the UI thread
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //Load the URL passing any profile values as a param
                                    loadWebViewWithAdditionalParameters(url,
                                            passingMethod,
                                            profileMap,
                                            getAdditionalParametersFromJson(additionalParamString));
                                }
                            });
                        }

                        @Override
                        public void onFailure(AccountRequestType type, int errorCode, SSOErrorResponse errorResponse) {
                            //If we can't get the profile load without any of the parameters
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the page still loads, just without the id
                                    // parameters.
                                    webView.loadUrl(url);
                                }
                            });
                        }
                    };

                    // With no segment, the combined profile is requested for exactly the keys in
                    // the map; otherwise the named segment is fetched.
                    if (TextUtils.isEmpty(profile.segment)) {
                        BelravelAccountManager.getCombinedUserProfile(getProfileListener, new ArrayList<String>(profile.keys.keySet()));
                    } else {
                        BelravelAccountManager.getProfileSegment(profile.segment, getProfileListener, false);
                    }
                }
                break;
        }
    }

    /**
     * Merges the id parameters with the JSON extras, then sends them in the chosen way, or loads
     * the plain URL when nothing is left to send.
     */
    private void loadWebViewWithAdditionalParameters(String url,
                                                     ThirdPartyPassingMethod passingMethod,
                                                     Map<String, String> passedParams,
                                                     Map<String, String> additionalParams) {

        if (additionalParams != null && additionalParams.size() > 0) {

            //Copy into a mutable map, the passed map may be immutable
            if (passedParams == null) {
                passedParams = new TreeMap<>();
            } else {
                // The id map from the caller is a singleton map and cannot be changed, so it is
                // copied into a TreeMap first. Extras override ids on the same key, and keys come
                // out sorted: {uid:a} plus {uid:b, src:c} gives {src:c, uid:b}.
                passedParams = new TreeMap<>(passedParams);
            }

            passedParams.putAll(additionalParams);
        }

        //Safety check - if any of the important stuff is missing just load
        if (passingMethod == null || passedParams == null || passedParams.size() == 0) {
            webView.loadUrl(url);
            return;
        }

        switch (passingMethod) {
            case HEADER:
                //Load the webview passing a map as a header
                webView.loadUrl(url, passedParams);
                break;
            case PARAM:
                //Iterate through the map and append as a query param
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (Map.Entry<String, String> i : passedParams.entrySet()) {
                    builder.appendQueryParameter(i.getKey(), i.getValue());
                }
                webView.loadUrl(builder.build().toString());
                break;
            case COOKIE:

                Uri uriUrl = Uri.parse(url);

                if (uriUrl != null && uriUrl.getHost() != null) {
                    // Session cookies are removed first, then each parameter is stored as a cookie
                    // for the URL's host. A URL with no host skips this step and relies only on
                    // the header built below.
                    CookieManager.getInstance().setAcceptCookie(true);
                    //Ensure any previous session cookie is cleared
                    CookieManager.getInstance().removeSessionCookie();

                    for (Map.Entry<String, String> i : passedParams.entrySet()) {
                        try {
                            // Values are form-encoded as UTF-8, so "a b" is stored as "a+b".
                            CookieManager.getInstance().setCookie(uriUrl.getHost(), i.getKey() + "=" + URLEncoder.encode(i.getValue(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //Also add a cookie header
                String cookieHeader = "";

                //Add all the parameters as a list of cookies
                for (Map.Entry<String, String> i : passedParams.entrySet()) {
                    if (!TextUtils.isEmpty(cookieHeader)) {
                        cookieHeader = cookieHeader + ";";
                    }
                    try {
                        cookieHeader = cookieHeader + i.getKey() + "=" + URLEncoder.encode(i.getValue(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Sent as a header as well as stored, so the first request carries the cookies
                // even before the cookie store is read.
                webView.loadUrl(url, Collections.singletonMap("Cookie", cookieHeader));
                break;
        }
    }

    /**
     * Reads a flat JSON object into a sorted string map, and getString turns other values into
     * text, so {"n":5} gives n=5. Empty input, or any parse error, returns an empty map with no
     * partial results.
     */
    private Map<String, String> getAdditionalParametersFromJson(String additionalParamString) {
        if (!TextUtils.isEmpty(additionalParamString)) {
            try {
                JSONObject jsonObject = new JSONObject(additionalParamString);

                Map<String, String> additionalParamsMap = new TreeMap<>();

                Iterator<?> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = jsonObject.getString(key);

                    additionalParamsMap.put(key, value);
                }

                return additionalParamsMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new TreeMap<>();
    }

    public enum ThirdPartyPassingMethod {
        HEADER,
        COOKIE,
        PARAM;

        /**
         * Matching ignores case, so "cookie" gives COOKIE. Empty or unknown text, such as "body",
         * gives HEADER.
         */
        public static ThirdPartyPassingMethod fromString(String method) {
            if (TextUtils.isEmpty(method)) {
                return HEADER;
            } else {
                if (ThirdPartyPassingMethod.COOKIE.name().equals(method.toUpperCase())) {
                    return ThirdPartyPassingMethod.COOKIE;
                } else if (ThirdPartyPassingMethod.PARAM.name().equals(method.toUpperCase())) {
                    return ThirdPartyPassingMethod.PARAM;
                } else {
                    return HEADER;
                }
            }
        }
    }

    public enum ThirdPartyIdType {
        YINZID,
        INSTALLID,
        YINZCAMTICKET,
        GENERATEDID,
        EMAIL,
        PROFILE;

        /**
         * Matching ignores case. Empty or unrecognised text, and "GENERATEDID" itself, all give
         * GENERATEDID.
         */
        public static ThirdPartyIdType fromString(String idType) {
            if (TextUtils.isEmpty(idType)) {
                return GENERATEDID;
            } else {
                if (ThirdPartyIdType.YINZID.name().equals(idType.toUpperCase())) {
                    return ThirdPartyIdType.YINZID;
                } else if (ThirdPartyIdType.INSTALLID.name().equals(idType.toUpperCase())) {
                    return ThirdPartyIdType.INSTALLID;
                } else if (ThirdPartyIdType.YINZCAMTICKET.name().equals(idType.toUpperCase())) {
                    return ThirdPartyIdType.YINZCAMTICKET;
                } else if (ThirdPartyIdType.EMAIL.name().equals(idType.toUpperCase())) {
                    return ThirdPartyIdType.EMAIL;
                } else if (ThirdPartyIdType.PROFILE.name().equals(idType.toUpperCase())) {
                    return ThirdPartyIdType.PROFILE;
                } else {
                    return GENERATEDID;
                }
            }
        }
    }
}
