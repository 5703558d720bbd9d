/*
 * Example host app of the ad SDK: a screen with a banner in its layout, which can also put
 * up a floating banner and a full-screen ad. Each ad's callbacks are written to the log, and kept in
 * `events` ("banner:show", "float:close", "full:fail:<reason>", ...) so a test can follow them.
 */
package com.melretec.ad.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.melretec.ad.sdk.FoyoWFAd;
import com.melretec.ad.sdk.callback.IAdCallback;
import com.melretec.ad.sdk.widget.BannerView;
import com.melretec.ad.sdk.widget.FloatBannerAd;
import com.melretec.ad.sdk.widget.FullScreenAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Test host screen, built in code without a layout resource, whose public fields let tests reach
 * each ad and its views.
 */
public class AdExampleActivity extends Activity {

    public static final String EXTRA_BANNER_UNIT = "banner_unit";

    /**
     * Callback strings in arrival order, each prefixed with "banner", "float" or "full".
     */
    public final List<String> events = new ArrayList<>();
    public BannerView banner;
    public FloatBannerAd floatingBanner;
    public FullScreenAd fullScreenAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        banner = new BannerView(this);
        layout.addView(banner);
        setContentView(layout);

        // With no EXTRA_BANNER_UNIT, the banner loads the "home-banner" unit.
        String unit = getIntent().getStringExtra(EXTRA_BANNER_UNIT);
        banner.setAdUnitId(unit == null ? "home-banner" : unit);
        // The callback is set before loadAd, so the first callbacks of the load are recorded.
        banner.setAdCallback(new Events("banner"));
        banner.loadAd();
    }

    public void showFloatingBanner(String unitId) {
        // Each call replaces floatingBanner, so the activity keeps only the latest floating
        // banner.
        floatingBanner = FoyoWFAd.getInstance().createBannerView(this, unitId);
        floatingBanner.setAdCallback(new Events("float"));
        floatingBanner.loadAd();
    }

    public void showFullScreenAd(String unitId) {
        fullScreenAd = FoyoWFAd.getInstance().createFullAd(this, unitId);
        fullScreenAd.setAdCallback(new Events("full"));
        fullScreenAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the FoyoWFAd singleton's ads before the activity itself is torn down.
        FoyoWFAd.getInstance().destroy();
        super.onDestroy();
    }

    private class Events implements IAdCallback {
        private final String ad;

        Events(String ad) {
            this.ad = ad;
        }

        /**
         * Writes the same prefixed string to the log and to events.
         */
        private void add(String event) {
            Log.i("AdExample", ad + ":" + event);
            events.add(ad + ":" + event);
        }

        @Override
        public void onLoadSuccess() {
            add("loaded");
        }

        @Override
        public void onFail(String msg) {
            // The SDK's message follows "fail:", giving events such as "float:fail:ad show fail".
            add("fail:" + msg);
        }

        @Override
        public void show() {
            add("show");
        }

        @Override
        public void onClick() {
            add("click");
        }

        @Override
        public void close() {
            add("close");
        }
    }
}
