/*
 * Glide listener for FloatBannerAd's image load. On failure it reports onFail and removes the
 * float window without a close callback. On success it makes the float visible and clickable,
 * applies the size and position computed in loadAd and reports the impression.
 */
package com.melretec.ad.sdk.widget;

import adlib.core.internal.base.helper.AdManager;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FloatBannerAd$4 implements RequestListener<Drawable> {
    public final FloatBannerAd floatAd;

    public FloatBannerAd$4(FloatBannerAd floatAd) {
        this.floatAd = floatAd;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.floatAd.adCallback != null) {
            this.floatAd.adCallback.onFail("ad show fail");
        }
        this.floatAd.activityDestroy();
        Log.w("SampleWFAd", "down pic fail:" + e.getMessage());
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Enabling clicks here ties clickability to an image that has actually loaded.
        this.floatAd.isClickEnable = true;
        this.floatAd.isShow = true;
        this.floatAd.floatView.setVisibility(0);
        // Needed because the window was added in loadAd before its width, height, x and y were
        // set.
        this.floatAd.windowManager.updateViewLayout(this.floatAd.floatView, this.floatAd.windowParams);
        if (this.floatAd.adData.showCloseButton) {
            this.floatAd.closeImageView.setVisibility(0);
        }
        if (this.floatAd.adCallback != null) {
            this.floatAd.adCallback.show();
        }
        AdManager.getInstance().reportShow(this.floatAd.adData.showUrl);
        return false;
    }
}
