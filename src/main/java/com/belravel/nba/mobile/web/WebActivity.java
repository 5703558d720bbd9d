package com.belravel.nba.mobile.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.fa.wol.R;

/**
 * A web page inside the app. The URL and title come from the extras {@link #EXTRA_URL} and
 * {@link #EXTRA_TITLE}, or from the "YinzMenuActivity url/title param" extras that links and cards
 * put. Links on the page go through the app's {@link YinzWebViewClient}.
 */
public class WebActivity extends YinzMenuActivity {
    public static final String EXTRA_URL = "Web activity extra url";
    public static final String EXTRA_TITLE = "Web activity extra title";
    private static final String EXTRA_MENU_URL = "YinzMenuActivity url param";
    private static final String EXTRA_MENU_TITLE = "YinzMenuActivity title param";

    protected String url;
    protected String title;
    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // read before super.onCreate: it calls populateViews, which loads the url
        url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra(EXTRA_MENU_URL);
        }
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra(EXTRA_MENU_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.web_activity);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = findViewById(R.id.web_activity_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(getWebViewClient());
        if (!deferLoad()) {
            load();
        }
    }

    protected WebViewClient getWebViewClient() {
        return new YinzWebViewClient();
    }

    /** True when a subclass calls {@link #load()} itself, after populateViews. */
    protected boolean deferLoad() {
        return false;
    }

    protected void load() {
        if (url == null) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The app's link handling for this screen's web view.
     */
    public class YinzWebViewClient extends com.belravel.nba.mobile.accounts.YinzWebViewClient {
        public YinzWebViewClient() {
            super(WebActivity.this, webView);
        }
    }
}
