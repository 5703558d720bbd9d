/*
 * Close button handler that hides the banner through its overridden setVisibility, which reports
 * close.
 */
package com.melretec.ad.sdk.widget;

import android.view.View;

public class BannerView$2 implements View.OnClickListener {
    public final BannerView banner;

    public BannerView$2(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        this.banner.setVisibility(8);
    }
}
