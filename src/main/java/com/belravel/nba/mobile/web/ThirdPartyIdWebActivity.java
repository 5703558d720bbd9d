/*
 * Loads a web page in the inherited web view and hands an identifier to it as a request header, a
 * cookie or query parameters, chosen by launch extras. onCreate reads every extra and opens the
 * preferences before calling super.onCreate. populateViews either calls load at once or first asks
 * BelravelAccountManager for profile data when the id type is PROFILE and the user is signed in.
 * The account callbacks copy profile values into queryParameters and then run load on the UI
 * thread; a failure also loads, just without those values. load merges queryParameters with the
 * chosen id value and sends them with the page request.
 */
package com.belravel.nba.mobile.web;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.util.YCProfile;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Behavior identical to {@link WebActivity} except a third party ID is added to all url requests
 * <p/>
 * There are three ways this can function, tied to the 'method' in which the ID should be passed:
 * - http header (default)
 * - cookie
 * - query parameter in the url
 * <p/>
 * There are two ways to set the ID to be passed:
 * - by reference to one of the ids we have (yinzid, installid, etc)
 * - by generating an id  (based on the base passed-in url) (default)
 * <p/>
 */
public class ThirdPartyIdWebActivity extends WebActivity implements BelravelAccountManager.AccountRequestListener {
    /**
     * Intent extra keys read in onCreate; the id type and the passing method are matched ignoring
     * case by the enums' fromString, and missing or unknown values fall back to GENERATEDID and
     * HEADER.
     */
    public final static String THIRD_PARTY_ID_TYPE = "third party web activity id type extra";
    public final static String THIRD_PARTY_PASSING_METHOD = "third party web activity value passing method";
    public final static String THIRD_PARTY_HEADER_STRING = "third party web activity header string extra";
    public final static String THIRD_PARTY_RESTRICT_DOMAIN = "third party web activity restrict domain extra";
    public final static String THIRD_PARTY_YC_PROFILE = "third party web activity profile details";
    /**
     * Preferences file holding generated ids, one entry per page url, so the same url string gets
     * the same UUID on every launch.
     */
    private final static String THIRD_PARTY_WEB_ID_PREFS_FILE = "third party id web activity preferences file";
    private final static String ENCODING = "UTF-8";
    private SharedPreferences prefs;
    private ThirdPartyIdType idType;
    private YCProfile ycProfile;
    private String headerString; //third party id will be transferred using this string, either as header name, cookie name, or query param name
    ThirdPartyPassingMethod method;
    private boolean restrictDomain; //should the url loading be restricted to the base domain
    /**
     * Name-to-value pairs sent with the page: onSuccess fills them from profile data under the
     * profile map's values, and load adds the id under headerString; load then sends them as extra
     * headers or appends them to the url, depending on method.
     */
    private HashMap<String, String> queryParameters = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //parse extras
        headerString = getIntent().getStringExtra(THIRD_PARTY_HEADER_STRING);
        idType = ThirdPartyIdType.fromString(getIntent().getStringExtra(THIRD_PARTY_ID_TYPE));
        restrictDomain = getIntent().getBooleanExtra(THIRD_PARTY_RESTRICT_DOMAIN, false);
        method = ThirdPartyPassingMethod.fromString(getIntent().getStringExtra(THIRD_PARTY_PASSING_METHOD));
        if (getIntent().hasExtra(THIRD_PARTY_YC_PROFILE)) {
            Log.d("YCProfile", "onCreate() called with: ycprofile");
            ycProfile = (YCProfile) getIntent().getSerializableExtra(THIRD_PARTY_YC_PROFILE);
            ycProfile.printToLog();
        }
        // Extras and prefs are set before super.onCreate, so any call the base class makes during
        // onCreate already sees them.
        prefs = getSharedPreferences(THIRD_PARTY_WEB_ID_PREFS_FILE, MODE_PRIVATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        // Profile data is fetched only when the user is signed in, the type is PROFILE and the key
        // map is non-empty; otherwise load runs now, and for type PROFILE the header and param
        // modes then add no id while cookie mode sends a generated one.
        if (BelravelAccountManager.isUserAuthenticated() && idType == ThirdPartyIdType.PROFILE && ycProfile.keys != null &&
                !ycProfile.keys.isEmpty()) {
            //if info is needed from yinz profile, fetch it before loading web view
            Log.d("YCProfile", "fetch profile");
            fetchProfile();
        } else {
            load();
        }

    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new YinzWebViewClient() {
            @Override
            protected boolean handleStandardUrl(String u) {
                if (!super.handleStandardUrl(u)) {
                    if (restrictDomain) {
                        try {
                            URL url = new URL(ThirdPartyIdWebActivity.this.url);
                            if (u != null && !url.getHost().equals(new URL(u).getHost())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(u));
                                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                return true;
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                    return false; // do not open new web activity here
                }
                return true;
            }
        };
    }

    private void fetchProfile() {
        if (TextUtils.isEmpty(ycProfile.segment)) {
            // The requested data must not be a profile segment, so just use the combined call
            // that gets everything
            BelravelAccountManager.getCombinedUserProfile(this, new ArrayList<String>(ycProfile.keys.keySet()));
        } else {
            // With a segment set, the whole segment is fetched and onSuccess picks the mapped keys
            // out of the returned ProfileData.
            BelravelAccountManager.getProfileSegment(ycProfile.segment, this);
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    protected void load() {
        // Headers for this request only; in HEADER mode they carry every queryParameters entry, in
        // COOKIE mode a single Cookie header.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        switch (method) {
            case HEADER:
                // For PROFILE the values already came from onSuccess, so no id is added under
                // headerString.
                if (idType != ThirdPartyIdType.PROFILE) {
                    queryParameters.put(headerString, getIdValue(idType));
                }
                extraHeaders.putAll(queryParameters);
                break;
            case PARAM:
                if (idType != ThirdPartyIdType.PROFILE) {
                    queryParameters.put(headerString, getIdValue(idType));
                }
                // Rewrites this.url in place, so the loadUrl below requests the extended string.
                appendQueryParameters(queryParameters);
                break;
            case COOKIE:
                try {
                    URL url = new URL(this.url);
                    CookieManager.getInstance().setAcceptCookie(true);
                    // Session cookies are cleared before the id cookie is set for the page host;
                    // the id is URL-encoded in the cookie store.
                    CookieManager.getInstance().removeSessionCookie();
                    CookieManager.getInstance().setCookie(url.getHost(), headerString + "=" + URLEncoder.encode(getIdValue(idType), ENCODING));
                } catch (MalformedURLException e) {

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when the url is malformed or encoding fails, so the first request
                    // still carries the id, unencoded, in a Cookie header.
                    extraHeaders.put("Cookie", headerString + "=" + getIdValue(idType));
                }
        }
        DLog.v("Calling url in ThirdPartyIdWebView: url: " + this.url);
        // Checked only after the switch: in the cookie branch new URL(null) throws
        // MalformedURLException, which is caught, and appendQueryParameters returns early on a
        // null url.
        if (this.url == null) {
            finish();
        } else {
            webView.loadUrl(this.url, extraHeaders);
        }
    }

    /**
     * YINZID and YINZCAMTICKET fall back to the install id when nobody is signed in; GENERATEDID,
     * PROFILE and any other case return the per-url UUID.
     */
    protected String getIdValue(ThirdPartyIdType idType) {
        switch (idType) {
            case YINZID: {
                if (BelravelAccountManager.isUserAuthenticated()) {
                    return BelravelAccountManager.getYinzId();
                }
                return ((NBAMobileApplication) getApplication()).getInstallID();
            }
            case INSTALLID: {
                return ((NBAMobileApplication) getApplication()).getInstallID();
            }
            case YINZCAMTICKET: {
                if (BelravelAccountManager.isUserAuthenticated()) {
                    return BelravelAccountManager.getCachedAccessTicket();
                }
                return ((NBAMobileApplication) getApplication()).getInstallID();
            }
            case GENERATEDID: {
                return getGeneratedId();
            }
            case PROFILE: {
                return getGeneratedId();
            }
            default: {
                return getGeneratedId();
            }
        }
    }

    private String getGeneratedId() {
        String uuid;
        // Keyed by the current url, so a different url string gets a different UUID; the first
        // call stores it with commit, which writes synchronously, and later calls return the
        // stored value.
        if (prefs.contains(url)) {
            uuid = prefs.getString(url, "");
        } else {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(url, uuid).commit();
        }
        return uuid;
    }

    @Override
    protected boolean deferLoad() {
        // Returns true in every case; loading here is started from populateViews or from the
        // account callbacks.
        return true;
    }

    @Override
    public void onSuccess(AccountRequestType requestType, Object response) {
        ProfileData profile = (ProfileData) response;
        Log.d("YCProfile", "onSuccess() called with: profile");
        // Each ycProfile.keys entry maps a profile key to the parameter name it is sent under; a
        // missing value is sent as an empty string, e.g. keys {team: t} with no team value yields
        // t="".
        for (Map.Entry<String, String> entry : ycProfile.keys.entrySet()) {
            ProfileValue value = profile.get(entry.getKey());
            queryParameters.put(entry.getValue(), value != null ? value.value : "");
            Log.d("YCProfile", "onSuccess() called with: key  = [" + entry.getKey() + "], value = [" + (value != null ? value.value : "") + "]");
        }

        // load touches the WebView and CookieManager, so it is posted to the UI thread whatever
        // thread the account callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    @Override
    public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
        // A failed fetch still loads the page, just without the profile parameters.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void appendQueryParameters(Map<String, String> parameters) {
        Log.d("YCProfile", "appendQueryParameters() called with: parameters = [" + url + "]");
        // For a null url or an empty map the url is left unchanged.
        if (url == null || parameters.isEmpty()) {
            return;
        }

        StringBuffer urlBuffer = new StringBuffer();

        urlBuffer.append(url);

        final ArrayList<String> keys = new ArrayList<String>(parameters.keySet());
        if (keys.size() > 0) {
            if (url.indexOf('?') == -1) {
                urlBuffer.append('?');
            } else {
                urlBuffer.append('&');
            }
            // Every key but the last gets a trailing '&', so no separator is left dangling at the
            // end; the order follows the HashMap's key order.
            for (int i = 0; i < keys.size() - 1; i++) {
                final String key = keys.get(i);
                addEncodedParameter(key, parameters.get(key), urlBuffer);
                urlBuffer.append('&');
            }
            final String key = keys.get(keys.size() - 1);
            addEncodedParameter(key, parameters.get(key), urlBuffer);
        }
        url = urlBuffer.toString();
        Log.d("YCProfile", "appendQueryParameters() called with: parameters = [" + url + "]");
    }

    private static void addEncodedParameter(final String key, final String value, final StringBuffer urlBuffer) {
        // A null value writes nothing for that pair; otherwise both key and value are URL-encoded
        // as UTF-8.
        if (value != null) {
            try {
                urlBuffer.append(URLEncoder.encode(key, "UTF-8"));
                urlBuffer.append('=');
                urlBuffer.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                DLog.e("UTF-8 not supported", e);
            }
        }
    }

    public static enum ThirdPartyPassingMethod {
        HEADER,
        COOKIE,
        PARAM;

        /**
         * Null, empty or unrecognized names give HEADER; matching ignores case, e.g. "cookie"
         * gives COOKIE.
         */
        public static ThirdPartyPassingMethod fromString(String method) {
            if (TextUtils.isEmpty(method)) {
                return HEADER;
            } else if (COOKIE.name().equals(method.toUpperCase())) {
                return COOKIE;
            } else if (PARAM.name().equals(method.toUpperCase())) {
                return PARAM;
            } else {
                return HEADER;
            }
        }
    }

    public static enum ThirdPartyIdType {
        YINZID, INSTALLID, YINZCAMTICKET, GENERATEDID, PROFILE;

        /**
         * Null, empty or unknown strings give GENERATEDID; matching ignores case, e.g. "profile"
         * gives PROFILE.
         */
        public static ThirdPartyIdType fromString(String id) {
            if (TextUtils.isEmpty(id)) {
                return GENERATEDID;
            } else if (YINZID.name().equals(id.toUpperCase())) {
                return YINZID;
            } else if (INSTALLID.name().equals(id.toUpperCase())) {
                return INSTALLID;
            } else if (YINZCAMTICKET.name().equals(id.toUpperCase())) {
                return YINZCAMTICKET;
            } else if (PROFILE.name().equals(id.toUpperCase())) {
                return PROFILE;
            } else {
                return GENERATEDID;
            }
        }
    }
}
