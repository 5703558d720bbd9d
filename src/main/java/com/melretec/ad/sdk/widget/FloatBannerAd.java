/*
 * Shows an ad as a floating window added to an activity's WindowManager rather than as a view in
 * its layout. The constructor prepares the window parameters. loadAd fetches the ad JSON, inflates
 * the float view invisibly, adds it to the window and computes its size and position.
 * downloadAndShow then loads the image through Glide with ImageLoadListener as the listener, which
 * makes the view visible and clickable, applies the final layout and reports the impression.
 * destroyFloat removes the window and reports close, while activityDestroy removes it silently;
 * both rely on isAddWindowManager to skip a window that is not attached.
 */
package com.melretec.ad.sdk.widget;

import adlib.core.internal.base.helper.AdManager;
import adlib.core.internal.base.helper.WindowUtil;
import adlib.core.internal.base.model.AdInfo;
import adlib.core.internal.base.util.LinkOpener;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melretec.ad.sdk.R;
import com.melretec.ad.sdk.callback.IAdCallback;
import com.melretec.ad.sdk.callback.IResultCallback;
import com.melretec.ad.sdk.cglide.GlideApp;

import org.json.JSONObject;

public class FloatBannerAd {

    //adView是否已添加到窗口
    public boolean isAddWindowManager = false;
    //是否可以点击
    public boolean isClickEnable = false;
    //是否显示
    public boolean isShow = false;
    //Y坐标，由传入参数决定
    public int locationY = 0;
    //悬浮横幅的宽、高
    public int bannerHeight = 200;
    /**
     * Both sides are in pixels and are replaced on every successful load; the window built around
     * them adds room for the close button.
     */
    public int bannerWidth;
    /**
     * Screen size is captured in the constructor and used to clamp the width and to keep the
     * banner above the bottom edge.
     */
    public int deviceWidth;
    public int deviceHeight;

    public Activity activity;
    public ImageView adImageView;
    public ImageView closeImageView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public View floatView;
    public String adUnitId;
    /**
     * Null until the first successful response; the click handler checks it before reading
     * clickUrl.
     */
    public AdInfo adData;
    public IAdCallback adCallback;

    public FloatBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        // The default offset from the top is dp2px(40); setLocationY replaces it with a raw pixel
        // value.
        locationY = LinkOpener.dp2px(this.activity, 40);
        deviceWidth = WindowUtil.getScreenWidth(this.activity);
        deviceHeight = WindowUtil.getScreenHeight(this.activity);
        // Changes the host activity's window flags at construction, before any ad is requested.
        setupWindowFlags();
        // The WindowManager is obtained from the activity itself, matching the application-level
        // window type set in initWindowParams.
        windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        initWindowParams();
    }

    public void setLocationY(int y) {
        // Only takes effect if called before a load response arrives; loadAd then clamps it and
        // may overwrite it.
        this.locationY = y;
    }

    public void setAdCallback(IAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public IAdCallback getAdCallback() {
        return adCallback;
    }

    public boolean isShowing() {
        return isShow;
    }

    public final void setupWindowFlags() {
        // Passing the same value as the mask turns those bits on and leaves the activity window's
        // other flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void initWindowParams() {
        windowParams = new WindowManager.LayoutParams();
        // Width, height, x and y are left unset here and filled in by loadAd once the ad size is
        // known.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps keyboard focus with the activity underneath.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Left-top gravity makes x and y offsets from the top-left corner, which loadAd relies on
        // when it centres x.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Slight transparency, and no dimming of the activity behind.
        windowParams.alpha = 0.95f;
        windowParams.dimAmount = 0.0f;
    }

    public void destroyFloat() {
        Log.w("SampleWFAd", "float banner destroy()");
        // Guards against removing a view that was never added or is already removed, which
        // WindowManager would reject with an exception.
        if (!isAddWindowManager) {
            Log.e("SampleWFAd", "The AD was not added to or removed from the window,can not destroy");
            return;
        }
        if (windowManager != null && floatView != null) {
            try {
                Log.w("SampleWFAd", "remove banner float window");
                windowManager.removeViewImmediate(floatView);
                // The flag is cleared only when removal succeeds, so a failed removal leaves it
                // set and a later call tries again.
                isAddWindowManager = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // close is reported whenever a view existed, even if removal threw.
            if (adCallback != null) {
                adCallback.close();
            }
        }
    }

    /**
     * Same removal as destroyFloat but without the close callback; it is used on failure paths and
     * when the activity is finishing.
     */
    public void activityDestroy() {
        if (!isAddWindowManager) {
            Log.e("SampleWFAd", "The AD was not added to or removed from the window,can not destroy");
            return;
        }
        if (windowManager != null && floatView != null) {
            try {
                Log.w("SampleWFAd", "remove banner float window");
                windowManager.removeViewImmediate(floatView);
                isAddWindowManager = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final View createFloatView(Context context) {
        // Inflated without a parent because WindowManager.addView supplies the window; it starts
        // INVISIBLE so the added window shows nothing until the image arrives.
        floatView = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        floatView.setVisibility(View.INVISIBLE);
        adImageView = floatView.findViewById(R.id.iv_banner);
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick is reported on every tap, before the null and readiness checks.
                if (adCallback != null) {
                    adCallback.onClick();
                }
                if (adData == null) {
                    Log.w("SampleWFAd", "banner ad is null");
                    return;
                }
                // Taps are ignored until ImageLoadListener sets isClickEnable when the image is
                // ready.
                if (!isClickEnable) return;
                LinkOpener.openUrl(activity, adData.clickUrl);
                // When the ad has no close button, opening the link also removes the float and
                // reports close.
                if (!adData.showCloseButton) {
                    destroyFloat();
                }
            }
        });
        closeImageView = floatView.findViewById(R.id.iv_close_banner);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyFloat();
            }
        });
        return floatView;
    }

    public void loadAd() {
        AdManager.getInstance().requestAd(adUnitId, new IResultCallback() {
            @Override
            public void onFail(int code, String reason) {
                if (adCallback != null) {
                    adCallback.onFail(reason);
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                // Missing keys become empty strings or 0 through optString and optInt.
                adData = new AdInfo();
                adData.imgUrl = result.optString("img_url");
                adData.clickUrl = result.optString("clk_url");
                adData.width = result.optInt("width");
                adData.height = result.optInt("height");
                adData.typeId = result.optInt("type_id");
                adData.showUrl = result.optString("show_url");
                adData.showCloseButton = (result.optInt("close_button") == 1);
                bannerWidth = LinkOpener.dp2px(activity, adData.width);
                bannerHeight = LinkOpener.dp2px(activity, adData.height);
                // A zero size falls back per side to the dp2px results for 320 and 60.
                if (bannerWidth == 0) bannerWidth = LinkOpener.dp2px(activity, 320);
                if (bannerHeight == 0) bannerHeight = LinkOpener.dp2px(activity, 60);
                if (adCallback != null) {
                    adCallback.onLoadSuccess();
                }
                try {
                    // The view is attached now, still invisible and with default sizing; the size
                    // and position computed below reach the window only through updateViewLayout
                    // in ImageLoadListener. A window of an earlier load is removed first; a window
                    // that can't be added ends the load.
                    activityDestroy();
                    windowManager.addView(createFloatView(activity), windowParams);
                    isAddWindowManager = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isAddWindowManager = false;
                    if (adCallback != null) {
                        adCallback.onFail("ad show fail");
                    }
                    return;
                }
                int closeIVWidth = LinkOpener.dp2px(activity, 25);
                int closeIVHeight = LinkOpener.dp2px(activity, 25);
                // A negative y is clamped to the top edge.
                if (locationY < 0) locationY = 0;
                //横幅超出屏幕底部时贴底显示
                int bottomMargin = Math.abs(locationY - deviceHeight);
                // Example with deviceHeight 2000, bannerHeight 200 and a close button of 50: y 1900
                // leaves a gap of 100, less than the window's 250, so y becomes 1750; y 2500 lies
                // past the screen and also becomes 1750; y 500 is kept.
                if (locationY > deviceHeight || bottomMargin < bannerHeight + closeIVHeight) {
                    locationY = deviceHeight - bannerHeight - closeIVHeight;
                }
                // A banner that would be wider than the screen with the close button is clamped to
                // it; otherwise the window is widened by the close button size.
                if (bannerWidth + closeIVWidth > deviceWidth) {
                    bannerWidth = deviceWidth;
                } else {
                    bannerWidth += closeIVWidth;
                }
                windowParams.width = bannerWidth;
                // The height always includes room for the close button.
                windowParams.height = bannerHeight + closeIVHeight;
                // Centres the window horizontally: a screen of 1080 and a width of 900 give x 90.
                windowParams.x = Math.abs(deviceWidth - windowParams.width) / 2;
                windowParams.y = locationY;
                downloadAndShow();
            }
        });
    }

    private void downloadAndShow() {
        // When the activity is finishing, the window is removed and no image load starts.
        if (activity != null && activity.isFinishing()) {
            activityDestroy();
            return;
        }
        if (adData == null) {
            if (adCallback != null) {
                adCallback.onFail("ad is empty");
                activityDestroy();
            }
            return;
        }
        // Glide decodes at the banner size computed in loadAd; ImageLoadListener handles both
        // outcomes.
        if (!TextUtils.isEmpty(adData.imgUrl)) {
            GlideApp.with(activity)
                    .load(adData.imgUrl)
                    .override(bannerWidth, bannerHeight)
                    .listener(new ImageLoadListener(this))
                    .into(adImageView);
        } else {
            if (adCallback != null) {
                adCallback.onFail("ad url is empty");
            }
            activityDestroy();
        }
    }

    /**
     * Glide listener for FloatBannerAd's image load. On failure it reports onFail and removes the
     * float window without a close callback. On success it makes the float visible and clickable,
     * applies the size and position computed in loadAd and reports the impression.
     */
    public static class ImageLoadListener implements RequestListener<Drawable> {
        public final FloatBannerAd floatAd;

        public ImageLoadListener(FloatBannerAd floatAd) {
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
            this.floatAd.floatView.setVisibility(View.VISIBLE);
            // Needed because the window was added in loadAd before its width, height, x and y were
            // set.
            this.floatAd.windowManager.updateViewLayout(this.floatAd.floatView, this.floatAd.windowParams);
            if (this.floatAd.adData.showCloseButton) {
                this.floatAd.closeImageView.setVisibility(View.VISIBLE);
            }
            if (this.floatAd.adCallback != null) {
                this.floatAd.adCallback.show();
            }
            AdManager.getInstance().reportShow(this.floatAd.adData.showUrl);
            return false;
        }
    }
}
