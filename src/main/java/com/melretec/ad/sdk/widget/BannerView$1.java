/*
 * Handles taps on BannerView's ad image: the click callback fires on every tap, and the ad's click
 * URL opens only once the image has loaded.
 */
package com.melretec.ad.sdk.widget;

import adlib.core.internal.base.util.LinkOpener;

import android.app.Activity;
import android.view.View;

public class BannerView$1 implements View.OnClickListener {
    public final BannerView banner;

    public BannerView$1(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (this.banner.adCallback != null) {
            this.banner.adCallback.onClick();
        }
        if (this.banner.loaded) {
            // The banner's context must be an Activity, since it is cast here for LinkOpener.
            LinkOpener.openUrl((Activity) this.banner.context, this.banner.mAd.clickUrl);
        }
    }
}
