package com.belravel.nba.mobile.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * JavaScript bridge of the news article page, added to its WebView as "YinzNativeApplication".
 * The page calls the {@link JavascriptInterface} methods (page loaded, ad impression or click,
 * advertising id request), which go to the registered callbacks. The yc* setters send values to
 * the page by calling its function of the same name, when the page defines one.
 */
public class NewsWebInterface {

    public interface WebViewDidLoadCallback {
        void ycWebViewDidLoad();
    }

    public interface ParallaxAdCallbacks {
        void ycAdImpression(String ad);

        void ycAdClick(String ad);
    }

    public interface AdvIdCallback {
        void ycSetAdvertisingId(String advertisingId);
    }

    private final WebView webView;
    private WebViewDidLoadCallback didLoadCallback;
    private ParallaxAdCallbacks adCallbacks;
    private AdvIdCallback advIdCallback;
    private String advertisingId;

    public NewsWebInterface(WebView webView) {
        this.webView = webView;
    }

    public void setYcWebViewDidLoadCallback(WebViewDidLoadCallback callback) {
        didLoadCallback = callback;
    }

    public void setYcParallaxAdCallbacks(ParallaxAdCallbacks callbacks) {
        adCallbacks = callbacks;
    }

    /** The callback answers the page's advertising-id requests; the id is what it is asked with. */
    public void setAdvIdCallback(AdvIdCallback callback, String advertisingId) {
        advIdCallback = callback;
        this.advertisingId = advertisingId;
    }

    @JavascriptInterface
    public void ycWebViewDidLoad() {
        if (didLoadCallback != null) {
            didLoadCallback.ycWebViewDidLoad();
        }
    }

    @JavascriptInterface
    public void ycAdImpression(String ad) {
        if (adCallbacks != null) {
            adCallbacks.ycAdImpression(ad);
        }
    }

    @JavascriptInterface
    public void ycAdClick(String ad) {
        if (adCallbacks != null) {
            adCallbacks.ycAdClick(ad);
        }
    }

    @JavascriptInterface
    public void ycGetAdvertisingId() {
        if (advIdCallback != null) {
            advIdCallback.ycSetAdvertisingId(advertisingId);
        }
    }

    public void ycSetAdvertisingId(String advertisingId) {
        callPage("ycSetAdvertisingId", JSONObject.quote(advertisingId == null ? "" : advertisingId));
    }

    public void ycSetArticleHeaderHeight(float dp) {
        callPage("ycSetArticleHeaderHeight", String.valueOf(dp));
    }

    public void ycSetArticleFooterHeight(float dp) {
        callPage("ycSetArticleFooterHeight", String.valueOf(dp));
    }

    public void ycSetWindowOsandFF(String os, String formFactor) {
        callPage("ycSetWindowOsandFF", JSONObject.quote(os) + "," + JSONObject.quote(formFactor));
    }

    public void ycSetAppId(String appId) {
        callPage("ycSetAppId", JSONObject.quote(appId == null ? "" : appId));
    }

    public void ycSetScreenDimensions(float widthDp, float heightDp) {
        callPage("ycSetScreenDimensions", widthDp + "," + heightDp);
    }

    /** Runs on the WebView's thread, since the bridge methods arrive on a background thread. */
    private void callPage(String function, String arguments) {
        final String script = "if (window." + function + ") { " + function + "(" + arguments + "); }";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
