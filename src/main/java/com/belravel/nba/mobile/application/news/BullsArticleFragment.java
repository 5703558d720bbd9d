/*
 * Displays one news article: header fields, then the body either as HTML in a WebView wired to a
 * JavaScript bridge or as plain text, then a list of related media cards. onCreate reads the
 * NewsData, onCreateView binds the views and calls populateData, which fills everything, injects
 * HEAD_HTML into the markup and loads it while hidden. The bridge later calls ycWebViewDidLoad,
 * which sends header, footer and screen sizes in dp to the page and reveals the view. In portrait,
 * a finished hero image load triggers a second, delayed load of the same HTML through an Rx
 * subscription that onDestroyView cancels. The text size and the bridge object are static, so
 * every instance shares them.
 */
package com.belravel.nba.mobile.application.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nba.mobile.media.news.NewsData;
import com.belravel.nba.mobile.media.news.NewsNavigationFragment;
import com.belravel.nba.mobile.media.news.ScrollingCallbackWebView;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.NewsWebInterface;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment showing a single news article, either as HTML in a web view or as plain text,
 * followed by its related media items.
 */
public class BullsArticleFragment extends YinzSupportFragment
        implements ScrollingCallbackWebView.OnScrollChangeListener, NewsWebInterface.WebViewDidLoadCallback, Shareable, NewsWebInterface.ParallaxAdCallbacks, NewsWebInterface.AdvIdCallback {

    /**
     * Request code matched in onActivityResult to recognise a finished tweet composer and report
     * the tweet and share actions.
     */
    private static final int TWEET_COMPOSER_REQUEST_CODE = 100;

    // Advertising id fetched by GetAdvertisingIdTask
    public static String taboolaAdvertisingId;
    /**
     * Receives a copy of AnalyticsManager.getAnalyticsId() each time populateData renders HTML
     * content.
     */
    private static String advertisingId;

    /**
     * Spliced in directly after the article's opening html tag: it declares a font face loaded
     * from the app assets, applies it to the body, and sets two script flags that the page's own
     * scripts can read.
     */
    public static final String HEAD_HTML = "<head><style>@font-face {font-family: 'AppFont';  src: url('file:///android_asset/fonts/Maven%20Pro%20Regular.otf') format('opentype');}body {font-family: 'AppFont'; color: black; }</style></head>" +
            "<script type=\"text/javascript\"> var android_embed_content = true; var can_player_deeplink = true;</script>";
    public static final String DEBUG_HTML = "<script type=\"text/javascript\">var isAndroidDebug = true;</script>";

    /**
     * Not assigned anywhere in this class.
     */
    private MediaActivity mediaActivity;

    TextView mNewsDate;

    TextView mNewsTime;

    TextView mNewsAuthor;

    ImageView mNewsAuthorImage;

    TextView mNewsTitle;

    TextView estReadTime;

    TextView mNewsSubTitle;

    WebView mNewsContentHtml;

    TextView mNewsContent;

    ScrollView mNewsContentScroll;

    TextView mDisclaimer;

    ImageView mNewsImage;

    View mWebButton;

    View allButWebview;

    View textSmallerButton;

    View textLargerButton;

    View header;

    LinearLayout relatedItemsContainer;

    TextView relatedItemsHeader;

    ImageView shareIcon;

    /**
     * Article being shown; set from the fragment arguments in onCreate or by populateData. Because
     * the fragment is retained, it survives configuration changes and onCreateView can repopulate
     * the new views from it.
     */
    private NewsData mNewsData;

    /**
     * Pending delayed reload started by loadNewsWebView; onDestroyView cancels it so the callback
     * does not run against a torn-down view.
     */
    private Subscription mLoadNewsSubscription;

    /**
     * Id read from the host activity's intent; passed as the minor value when parallax ad
     * impressions and clicks are reported.
     */
    private String mArticleId;
    private String analyticsMajor;

    /**
     * Argument key for article data
     */
    private static final String DATA_KEY = "data";

    /**
     * Factory method to create a new {@link BullsArticleFragment}
     */
    public static BullsArticleFragment getInstance() {
        // No arguments are set here, so onCreate leaves mNewsData null unless a caller sets
        // arguments under DATA_KEY or later calls populateData.
        return new BullsArticleFragment();
    }

    public static final int DEFAULT_ARTICLE_TEXT_SIZE = 16;
    /**
     * Static, so one value is shared by every article fragment in the process; the text-size
     * buttons change it in steps of 2 and push it to the WebView's default font size.
     */
    public static int ARTICLE_TEXT_SIZE = DEFAULT_ARTICLE_TEXT_SIZE;

    private LayoutInflater mLayoutInflater;

    private final TextViewFormatter format = new TextViewFormatter();

    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retrieve data from arguments
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent, which leaves onCreateView to
            // skip populateData.
            mNewsData = (NewsData) getArguments().getSerializable(DATA_KEY);
        }
        // getActivity() is non-null in onCreate, so the intent lookup is safe here; a missing
        // extra gives a null id.
        mArticleId = getActivity().getIntent().getStringExtra("YinzMenuActivity id param");

        // retain this fragment
        setRetainInstance(true);
        shareDialog = new ShareDialog(this);

        // set analytics tag for tracking
        analyticsMajor = getString(R.string.analytics_res_major_news);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field below must be bound before populateData runs, because populateData
        // writes to them without null checks.
        View view = inflater.inflate(R.layout.bulls_news_article_fragment, container, false);

        mNewsDate = view.findViewById(R.id.news_date);
        mNewsTime = view.findViewById(R.id.news_time);
        mNewsAuthor = view.findViewById(R.id.news_author);
        mNewsAuthorImage = view.findViewById(R.id.news_author_image);
        mNewsTitle = view.findViewById(R.id.news_title);
        estReadTime = view.findViewById(R.id.news_estimated_read_time);
        mNewsSubTitle = view.findViewById(R.id.news_subtitle);
        mNewsContentHtml = view.findViewById(R.id.news_content_html);
        mNewsContent = view.findViewById(R.id.news_content);
        mNewsContentScroll = view.findViewById(R.id.news_content_scrollview);
        mDisclaimer = view.findViewById(R.id.news_disclaimer);
        mNewsImage = view.findViewById(R.id.news_image);
        mWebButton = view.findViewById(R.id.news_web_button);
        // Opens the full story in WebActivity, passing the headline, story URL, the web-news
        // analytics major and the article id as the minor value.
        mWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("YinzMenuActivity title param", mNewsData.headline);
                intent.putExtra("YinzMenuActivity url param", mNewsData.storyUrl);
                intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_web_news));
                intent.putExtra("YinzMenuActivity minor res param", mNewsData.id);
                startActivity(intent);
            }
        });
        allButWebview = view.findViewById(R.id.news_all_but_webview);
        textSmallerButton = view.findViewById(R.id.news_article_text_smaller);
        textSmallerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeTextSmaller();
            }
        });
        textLargerButton = view.findViewById(R.id.news_article_text_larger);
        textLargerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeTextLarger();
            }
        });
        header = view.findViewById(R.id.news_header);

        relatedItemsHeader = view.findViewById(R.id.news_related_items_header);
        relatedItemsContainer = view.findViewById(R.id.news_related_items_container);

        shareIcon = view.findViewById(R.id.news_share_button);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShare();
            }
        });

        // Stored before populateData runs, because getRelatedItemView inflates the related-item
        // cards with this inflater.
        mLayoutInflater = inflater;

        // When mNewsData is null, the view stays empty until a caller invokes populateData.
        if (mNewsData != null) populateData(mNewsData);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only a live subscription is cancelled; the field is cleared so a later loadNewsWebView
        // starts a fresh one.
        if (mLoadNewsSubscription != null && !mLoadNewsSubscription.isUnsubscribed()) {
            mLoadNewsSubscription.unsubscribe();
            mLoadNewsSubscription = null;
        }
    }

    void onClickShare() {
        // The popup calls back into the Shareable methods below (Facebook, email, SMS, system
        // share).
        Popup.sharePopup(getActivity(), this);
    }

    /**
     * data must be non-null, since data.storyUrl is read first. Each call appends another set of
     * related-item rows without clearing the container, so calling it twice on the same view
     * duplicates them.
     */
    public void populateData(NewsData data) {
        this.mNewsData = data;
        mWebButton.setVisibility(data.storyUrl.length() > 0 ? View.VISIBLE : View.GONE);

        // Third-party analytics call for each news article viewed
        if (getActivity() != null && getActivity().getApplicationContext() instanceof ThirdPartyAnalyticsInterface) {
            // Extras alternate key and value: title, author and id, giving six entries.
            ArrayList<String> extras = new ArrayList<>(6);
            extras.add("article.title");
            extras.add(mNewsData.headline);
            extras.add("article.author");
            extras.add(mNewsData.author);
            extras.add("article.id");
            extras.add(mNewsData.id);

            ((ThirdPartyAnalyticsInterface) getActivity().getApplicationContext()).trackEventWithExtras("match centre:pre match:news", extras);
        }

        // Set headline text
        format.formatTextView(mNewsDate, mNewsData.date, true);
        format.formatTextView(mNewsTime, mNewsData.time, true);
        format.formatTextView(mNewsAuthor, mNewsData.author, true);
        format.formatTextView(mNewsTitle, mNewsData.headline);
        estReadTime.setText(mNewsData.readTime);
        // Load image of author of article if the URL is not empty
        if (!TextUtils.isEmpty(mNewsData.authorImageUrl) && getContext() != null) {
            // Picasso loads asynchronously; the image view is made visible straight away, before
            // the image arrives.
            Picasso.get().load(mNewsData.authorImageUrl).into(mNewsAuthorImage);
            mNewsAuthorImage.setVisibility(View.VISIBLE);
        }
        // A subtitle of a single character is not shown; null and empty are also skipped.
        if (mNewsData.subtitles != null && !mNewsData.subtitles.isEmpty() && mNewsData.subtitles.length() > 1) {
            mNewsSubTitle.setVisibility(View.VISIBLE);
            format.formatTextView(mNewsSubTitle, mNewsData.subtitles);
        }

        // set text
        if (mNewsData.storyHtml != null && !"".equals(mNewsData.storyHtml)) {
            mNewsContentHtml.setVisibility(View.VISIBLE);

            // Prepend the font styles and a script setting android_embed_content to true; markup
            // without a bare opening html tag is kept whole.
            int startIndex = mNewsData.storyHtml.indexOf("<html>");
            startIndex = startIndex < 0 ? 0 : startIndex + 6;
            // mNewsData.storyHtml is overwritten, so the later reload in loadNewsWebView uses this
            // modified markup.
            mNewsData.storyHtml = "<html>" + HEAD_HTML + mNewsData.storyHtml.substring(startIndex);
            // Remote debugging of web contents follows the app's debuggable manifest flag and
            // applies to all WebViews in the process.
            WebView.setWebContentsDebuggingEnabled(
                    (mNewsContentHtml.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // JavaScript must be on for the page to call the YinzNativeApplication bridge added
            // below.
            mNewsContentHtml.getSettings().setJavaScriptEnabled(true);
            mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
            mNewsContentHtml.getSettings().setDomStorageEnabled(true);
            mNewsContentHtml.getSettings().setPluginState(WebSettings.PluginState.ON);
            mNewsContentHtml.setBackgroundColor(Color.TRANSPARENT);

            // Returning true keeps the WebView from navigating itself: app-scheme links are handed
            // to YCUrlResolver, and every other URL opens in WebActivity. A null URL returns false
            // and leaves the WebView to handle it.
            mNewsContentHtml.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    DLog.v("WebViewActivity callback shouldOverride for url: " + url);
                    if (url != null) {
                        YCUrl ycUrl = new YCUrl(url);
                        // With no attached activity an app-scheme link is not resolved and falls
                        // through to the WebActivity branch.
                        if (ycUrl.isYCLink() && getActivity() != null) {
                            YCUrlResolver.get().resolveUrl(ycUrl, getActivity());
                            return true;
                        }

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("YinzMenuActivity url param", url);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }

            });
            // Assigned to a static field, so the most recent fragment that renders HTML replaces
            // the bridge used by every instance, including GetAdvertisingIdTask.
            newsWebInterface = new NewsWebInterface(mNewsContentHtml);

            newsWebInterface.setYcWebViewDidLoadCallback(this);
            newsWebInterface.setYcParallaxAdCallbacks(this);
            advertisingId = AnalyticsManager.getAnalyticsId();
            newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
            newsWebInterface.setAdvIdCallback(this, AnalyticsManager.getAnalyticsId());

            // Registered before loadDataWithBaseURL so page scripts can reach the bridge as soon
            // as the content starts running.
            mNewsContentHtml.addJavascriptInterface(newsWebInterface, "YinzNativeApplication");

            mNewsContentHtml.setVerticalScrollbarOverlay(true);
            mNewsContentHtml.overlayVerticalScrollbar();

            // baseUrl resolves relative links and assets in the story markup.
            mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);
            //Make not visible to avoid flicker of transition
            mNewsContentHtml.setVisibility(View.INVISIBLE);

        } else {
            // Plain-text path: the WebView stays in its layout-defined visibility and the text is
            // shown inside its scroll view.
            mNewsContent.setVisibility(View.VISIBLE);
            mNewsContentScroll.setVisibility(View.VISIBLE);
            // The text size is set here from ARTICLE_TEXT_SIZE and then set again to 16 two lines
            // below, so 16 dip is what remains.
            format.formatTextView(mNewsContent, mNewsData.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
            mNewsContent.setText(mNewsData.story);
            format.formatTextView(mNewsContent, mNewsData.story, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ARTICLE_TEXT_SIZE);
        }

        // An empty or null disclaimer leaves mDisclaimer untouched.
        if (mNewsData.disclaimer != null && !"".equals(mNewsData.disclaimer)) {
            format.formatTextView(mDisclaimer, mNewsData.disclaimer, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
        }

        // Starts the hero image load, which in portrait also schedules the delayed HTML reload.
        formatImage();

        // Reports an article view to the loyalty service every time populateData runs, keyed by
        // headline and id.
        LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_ARTICLE, mNewsData.headline, mNewsData.id));

        // Cards are added in the order of data.relatedItems, each built by getRelatedItemView.
        if(data != null && data.relatedItems.size() > 0){
            relatedItemsContainer.setVisibility(View.VISIBLE);
            relatedItemsHeader.setText("RECOMMENDED NEXT READS");
            relatedItemsHeader.setVisibility(View.VISIBLE);
            for(MediaItem m : data.relatedItems){
                relatedItemsContainer.addView(getRelatedItemView(m, relatedItemsContainer));
            }
        }
    }

    private void loadNewsWebView() {
        // Emits the current NewsData after a 500 ms delay and delivers it on the main thread,
        // where touching the WebView is required. The callback reads mNewsData rather than the
        // emitted value, so it loads whatever article is current at that moment.
        mLoadNewsSubscription = Observable.just(mNewsData).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewsData>() {
                    @Override
                    public void call(NewsData newsData) {
                        // Hides the WebView again so ycWebViewDidLoad, triggered by the bridge
                        // once the page loads, can reveal it without a visible flash.
                        if (mNewsContentHtml != null) {
                            mNewsContentHtml.loadDataWithBaseURL(mNewsData.baseUrl, mNewsData.storyHtml, "text/html", "utf-8", null);
                            //Make not visible to avoid flicker of transition
                            mNewsContentHtml.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Does nothing when imageUrl is null or empty, so no reload is scheduled in that case.
     */
    private void formatImage() {

        final ImageView imageView = mNewsImage;

        if (!TextUtils.isEmpty(mNewsData.imageUrl)) {
            // Posting defers the load to the view's message queue, after the current layout pass;
            // the fragment may be detached by then, hence the activity check.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;

                    // Landscape adds a top crop and has no completion callback, so only portrait
                    // triggers loadNewsWebView.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        Picasso.get().load(mNewsData.imageUrl)
                                .transform(ImageTransforms.fullWidth(imageView)).transform(ImageTransforms.topCrop(imageView))
                                .into(imageView);
                    } else {
                        Picasso.get().load(mNewsData.imageUrl)
                                .transform(ImageTransforms.fullWidth(imageView))
                                .into(imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Both success and failure reload the article HTML, so a
                                        // broken image still leads to a rendered body.
                                        loadNewsWebView();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        loadNewsWebView();
                                    }
                                });
                    }
                }
            });
        }
    }

    //Tweet composer callbacks

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a cancelled result is ignored.
        if (requestCode == TWEET_COMPOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // One analytics event plus two loyalty actions, a tweet and a generic content share,
            // are recorded per successful tweet.
            AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
            LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
            LoyaltyManager.reportAction(getActivity(), new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));
        }
    }

    @Override
    public void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Applies the WebView's scroll delta to the surrounding layout so they move together.
        // Example: oldScrollY 100 and scrollY 140 scroll that layout down by 40 px.
        allButWebview.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY);
    }

    /**
     * Called through the JavaScript bridge when the page reports it has loaded, possibly off the
     * main thread, which is why the view work below is posted to the UI thread.
     */
    @Override
    public void ycWebViewDidLoad() {
        if (newsWebInterface != null && getActivity() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The page receives the native header height in dp so it can lay out content around
            // it.
            newsWebInterface.ycSetArticleHeaderHeight(pxToDp(header.getHeight()));

            // The listener is registered statically on NewsNavigationFragment, so whichever
            // fragment registered last receives the footer height; the null check covers a bridge
            // that has since been cleared.
            NewsNavigationFragment.setNewsNavigationHeightListener(new NewsNavigationFragment.NewsNavigationHeightListener() {
                @Override
                public void onNavigationHeightReceived(int height) {
                    if (newsWebInterface != null) {
                        newsWebInterface.ycSetArticleFooterHeight(pxToDp(height));
                    }
                }
            });

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the OS name and a form factor of "tablet" or "mobile" taken from
                    // Config.isTabletApp.
                    newsWebInterface.ycSetWindowOsandFF("Android", Config.isTabletApp ? "tablet" : "mobile");
                    newsWebInterface.ycSetAppId(AdService.PARAM_VALUE_APP_ID);
                    /*
                       Make the view visible again after load is complete
                     */
                    mNewsContentHtml.setVisibility(View.VISIBLE);

                    DLog.v("METRICS", "width = " + mNewsContentHtml.getWidth() + " and height = " + mNewsContentHtml.getHeight());
                    DLog.v("METRICS", "Header height= = " + header.getHeight());
                    // Dimensions are measured after layout and converted to dp before being sent
                    // to the page.
                    newsWebInterface.ycSetScreenDimensions(pxToDp(mNewsContentHtml.getWidth()), pxToDp(mNewsContentHtml.getHeight()));
                }
            });
        }
    }

    /**
     * Divides pixels by densityDpi / 160. Example: at 480 dpi the factor is 3, so 300 px becomes
     * 100 dp. With no attached context the pixel value is returned unchanged.
     */
    public float pxToDp(final int px) {
        return (getContext() != null) ? px / (getContext().getResources().getDisplayMetrics().densityDpi / 160f) : px;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name; an identifier of 0 means it was
        // not found and the result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        DLog.v("METRICS", "Status bar height = " + result);
        return result;
    }

    /**
     * Changes the shared static size by 2 (16 becomes 18) and applies it only to the WebView; the
     * plain-text view is not updated.
     */
    void makeTextLarger() {
        BullsArticleFragment.ARTICLE_TEXT_SIZE += 2;
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    }

    /**
     * Same as makeTextLarger but decreases by 2; there is no lower bound in this code.
     */
    void makeTextSmaller() {
        BullsArticleFragment.ARTICLE_TEXT_SIZE -= 2;
        mNewsContentHtml.getSettings().setDefaultFontSize(ARTICLE_TEXT_SIZE);
    }

    /**
     * Sends Facebook share analytics, then shares the article link through the Facebook share dialog
     */
    @Override
    public void shareOnFacebook() {
        FragmentActivity activity = getActivity();
        // The analytics event is sent only when the host is a YinzActivity; the share itself still
        // proceeds otherwise.
        if (activity != null && activity instanceof YinzActivity) {
            String analyticsMajor = ((YinzActivity) activity).getAnalyticsMajorForResolver();
            String analyticsMinor = ((YinzActivity) activity).getAnalyticsMinorForResolver();
            String analyticsEvent = getResources().getString(R.string.analytics_event_minor_facebook_submit);
            AnalyticsManager.registerEvent(analyticsMajor, analyticsMinor, analyticsEvent);
        }

        // When the Facebook share dialog cannot show link content, nothing is shared and only the
        // analytics event has been sent.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // mNewsData.social must be non-null; its URL is the link shared.
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(mNewsData.social.url)).build();
            shareDialog.show(content);
        }
    }

    /**
     * Sends email share analytics, then opens an email chooser with the article text and link
     */
    @Override
    public void shareInEmail() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof YinzActivity) {
            String analyticsMajor = ((YinzActivity) activity).getAnalyticsMajorForResolver();
            String analyticsMinor = ((YinzActivity) activity).getAnalyticsMinorForResolver();
            String analyticsEvent = getResources().getString(R.string.analytics_event_minor_email_share);
            AnalyticsManager.registerEvent(analyticsMajor, analyticsMinor, analyticsEvent);
        }

        // The chooser lets the user pick an email app; the recipient extra is left empty and the
        // body is the social text, a space, then the link.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, "");
        email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.news_email_share_subject));
        email.putExtra(Intent.EXTRA_TEXT, mNewsData.social.text + " " + mNewsData.social.url);
        startActivity(Intent.createChooser(email, "Send email via"));
    }

    /**
     * Sends SMS share analytics, then opens the messaging app with the article text and link
     */
    @Override
    public void shareInTextMessage() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof YinzActivity) {
            String analyticsMajor = ((YinzActivity) activity).getAnalyticsMajorForResolver();
            String analyticsMinor = ((YinzActivity) activity).getAnalyticsMinorForResolver();
            String analyticsEvent = getResources().getString(R.string.analytics_event_minor_sms_share);
            AnalyticsManager.registerEvent(analyticsMajor, analyticsMinor, analyticsEvent);
        }

        // ACTION_SENDTO with a bare "sms:" URI opens the messaging app with no recipient; the body
        // goes in the "sms_body" extra.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("sms:"));
        i.putExtra("sms_body", mNewsData.social.text + " " + mNewsData.social.url);
        startActivity(i);
    }

    @Override
    public void systemShare() {
        // Unlike the other share paths, this one reports analytics through the fragment's own
        // major and minor strings and does not depend on the host activity type.
        AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), "SYS_SHR");
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // Only the link is shared here, without the social text; the chooser has no title.
        share.putExtra(Intent.EXTRA_TEXT, mNewsData.social.url);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void ycAdImpression(String s) {
        // Ad impressions reported by the page are attributed to the news analytics major and the
        // article id from the intent.
        AnalyticsManager.registerParallaxAdImpression(analyticsMajor, mArticleId, s, null);
    }

    @Override
    public void ycAdClick(String s) {
        AnalyticsManager.registerParallaxAdClick(analyticsMajor, mArticleId, s, null);
    }

    /**
     * Static bridge to the article page; set in populateData and read by the page callbacks and
     * GetAdvertisingIdTask.
     */
    static NewsWebInterface newsWebInterface;


    @Override
    public void ycSetAdvertisingId(String s) {
        // The parameter is ignored; the bridge receives AnalyticsManager's id instead, and nothing
        // is sent while that id is null.
        if (AnalyticsManager.getAnalyticsId() != null) {
            newsWebInterface.ycSetAdvertisingId(AnalyticsManager.getAnalyticsId());
        }
    }

    /**
     * Fetches the Google advertising id off the main thread, stores it in the static field and
     * pushes it to the shared bridge. Each caught exception is logged and yields a null id, which
     * is still stored and forwarded.
     */
    private static class GetAdvertisingIdTask extends AsyncTask<Context, Void, String> {
        Context context;

        @Override
        protected String doInBackground(Context... contextset) {
            DLog.v("Taboola", "in GetAdvertisingIdTask doInBackground");

            String retval = null;
            try {
                // Only the first context passed to execute is used; it must be non-null.
                context = contextset[0];
                AdvertisingIdClient.Info info = AdvertisingIdClient
                        .getAdvertisingIdInfo(context);
                retval = info.getId();
            } catch (GooglePlayServicesRepairableException e) {
                DLog.v("Taboola", "GooglePlayServicesRepairableException");
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                DLog.v("Taboola", "GooglePlayServicesNotAvailableException");
                e.printStackTrace();
            } catch (IOException e) {
                DLog.v("Taboola", "IOException");
                e.printStackTrace();
            } catch (IllegalStateException e) {
                DLog.v("Taboola", "IllegalStateException");
                e.printStackTrace();
            }
            DLog.v("Analytics", "doInBackround returning " + retval);
            return retval;
        }

        @Override
        protected void onPostExecute(String s) {
            // onPostExecute runs on the main thread, so the static id and the bridge are updated
            // from there.
            BullsArticleFragment.taboolaAdvertisingId = s;
            DLog.v("Analytics", "GetAdvertisingId setting advertisingId to " + BullsArticleFragment.taboolaAdvertisingId);
            newsWebInterface.ycSetAdvertisingId(BullsArticleFragment.taboolaAdvertisingId);
        }
    }

    /**
     * Builds one related-media card. thumbUrl and imageURL must be non-null because they are
     * trimmed before the empty check.
     */
    public View getRelatedItemView(final MediaItem mediaItem, ViewGroup parent){
        View relatedItemView = mLayoutInflater.inflate(R.layout.card_media_b6, parent, false);

        RoundedCardImageView iconImageContainer = relatedItemView.findViewById(R.id.card_media_rounded_image_container);
        TextView rowType = relatedItemView.findViewById(R.id.card_media_label);
        TextView date = relatedItemView.findViewById(R.id.card_media_date);
        TextView title = relatedItemView.findViewById(R.id.card_media_title);

        YCShareButtonView shareIcon = relatedItemView.findViewById(R.id.card_media_share_button);
        // The card's type label and share button are hidden for related items; only icon, title
        // and date are shown.
        rowType.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        title.setText(mediaItem.title);

        if(getActivity() != null) {
            // A generic icon for the media type is set first and remains if no URL is present or
            // the remote load fails; noPlaceholder keeps Picasso from replacing it while loading.
            iconImageContainer.imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(getActivity(), mediaItem.type));
            // The thumbnail URL is preferred; the full image URL is used only when the trimmed
            // thumbnail is empty.
            if (!TextUtils.isEmpty(mediaItem.thumbUrl.trim())) {
                Picasso.get().load(mediaItem.thumbUrl.trim()).noPlaceholder().into(iconImageContainer.imageView);
            } else if (!TextUtils.isEmpty(mediaItem.imageURL.trim())) {
                Picasso.get().load(mediaItem.imageURL.trim()).noPlaceholder().into(iconImageContainer.imageView);
            }

            // Records the click and plays the item; video items are started with the "VOD" mode,
            // all others with null.
            View.OnClickListener onClick = v -> {
                AnalyticsManager.registerMediaItemClickEvent(mediaItem.getResourceMajor(), mediaItem.getResourceMinor(), mediaItem.id, null);
                MediaActivity.playMediaItem(getActivity(), mediaItem, mediaItem.type == MediaItem.Type.VIDEO ? "VOD" : null);
            };
            ((AnalyticsReportingCardView) relatedItemView).addOnClickAction(onClick);
        }

        // Any exception while formatting, including a null dateObject, falls back to the raw
        // date_string.
        try {
            date.setText(DateFormatter.formatDateToString(parent.getContext(), mediaItem.dateObject.getTime()));
        } catch (Exception e) {
            DLog.e("Invalid date format in Related media item. Using default format", e);
            date.setText(mediaItem.date_string);
        }

        return relatedItemView;
    }
}
