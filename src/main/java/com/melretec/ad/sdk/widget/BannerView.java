/*
 * A banner that sits in a layout, fetches one ad for its unit id, shows the ad image and reports
 * each stage to an IAdCallback. loadAd asks AdManager for the ad JSON, parses it into mAd and
 * works out the banner size. downloadAndShow then loads the image with Glide into adImageView.
 * Only when the image is ready does the view mark itself loaded, reveal the close button and
 * report the impression. Set the unit id before loadAd and the callback before the response
 * arrives, since both are read then.
 */
package com.melretec.ad.sdk.widget;

import adlib.core.internal.base.helper.AdManager;
import adlib.core.internal.base.helper.WindowUtil;
import adlib.core.internal.base.model.AdInfo;
import adlib.core.internal.base.util.LinkOpener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melretec.ad.sdk.R;
import com.melretec.ad.sdk.callback.IAdCallback;
import com.melretec.ad.sdk.callback.IResultCallback;
import com.melretec.ad.sdk.cglide.GlideApp;

import org.json.JSONObject;

public class BannerView extends RelativeLayout {

    public IAdCallback adCallback;
    public Context context;
    public AdInfo mAd;
    public ImageView adImageView;
    public ImageView closeImageView;

    public int bannerWidth;
    public int bannerHeight;
    public int deviceWidth;
    public int deviceHeight;
    /**
     * Empty by default, so loadAd sends an empty id unless setAdUnitId was called first.
     */
    public String adUnitId = "";

    /**
     * Becomes true only after Glide delivers the image; AdClickListener opens the click link only
     * while it is set.
     */
    public boolean loaded = false;

    public BannerView(Context context) {
        super(context);
        this.context = context;
        // Every constructor ends here, so the child views and screen size exist however the view
        // was created or inflated.
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public String getAdUnitId() {
        return adUnitId;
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
                // A fresh AdInfo replaces any earlier one on each successful load; optString and
                // optInt return an empty string and 0 for missing keys, so absent fields never
                // throw. Taps wait again until the new ad's image is ready.
                loaded = false;
                mAd = new AdInfo();
                mAd.imgUrl = result.optString("img_url");
                mAd.clickUrl = result.optString("clk_url");
                mAd.width = result.optInt("width");
                mAd.height = result.optInt("height");
                mAd.typeId = result.optInt("type_id");
                mAd.showUrl = result.optString("show_url");
                // Only the exact value 1 enables the close button; a missing key reads as 0 and
                // disables it.
                mAd.showCloseButton = (result.optInt("close_button") == 1);
                bannerWidth = LinkOpener.dp2px(context, mAd.width);
                bannerHeight = LinkOpener.dp2px(context, mAd.height);
                // A missing or zero size falls back per side, e.g. a response with no width and
                // height 50 gives dp2px(300) by dp2px(50).
                if (bannerWidth == 0) bannerWidth = LinkOpener.dp2px(context, 300);
                if (bannerHeight == 0) bannerHeight = LinkOpener.dp2px(context, 100);
                // Each side is clamped on its own to the screen size read in initViews, so the
                // decode size never exceeds the display; the aspect ratio is not kept when only
                // one side is clamped.
                if (bannerWidth > deviceWidth) {
                    bannerWidth = deviceWidth;
                }
                if (bannerHeight > deviceHeight) {
                    bannerHeight = deviceHeight;
                }
                // onLoadSuccess is reported once the response is parsed, before the image
                // downloads, so onFail from the image stage can still follow it.
                if (adCallback != null) {
                    adCallback.onLoadSuccess();
                }
                downloadAndShow();
            }
        });
    }

    private void downloadAndShow() {
        // An empty or missing img_url skips Glide and reports failure directly.
        if (!TextUtils.isEmpty(mAd.imgUrl)) {
            // The clamped banner size is passed to Glide as the decode size, and the listener runs
            // before Glide sets the result on adImageView.
            GlideApp.with(context)
                    .load(mAd.imgUrl)
                    .override(bannerWidth, bannerHeight)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (adCallback != null) {
                                adCallback.onFail("ad show fail");
                            }
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Impression side effects happen here rather than in loadAd, so show,
                            // the close button and reportShow only follow an image that actually
                            // loaded.
                            loaded = true;
                            if (adCallback != null) {
                                adCallback.show();
                            }
                            // The close button stays hidden, as set in initViews, unless the ad
                            // asked for it.
                            if (mAd.showCloseButton) {
                                closeImageView.setVisibility(VISIBLE);
                            }
                            AdManager.getInstance().reportShow(mAd.showUrl);
                            return false;
                        }

                    })
                    .into(adImageView);
        } else {
            if (adCallback != null) {
                adCallback.onFail("ad url is empty !");
            }
        }
    }

    public void setAdCallback(IAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any change to GONE reports close, including a tap on the close button through
        // CloseClickListener; other visibility values do not.
        if (visibility == View.GONE) {
            if (adCallback != null) {
                adCallback.close();
            }
        }
    }

    public final void initViews() {
        adImageView = new ImageView(context);
        // The id 1 is what the close button's ALIGN_END and ALIGN_TOP rules refer to, anchoring it
        // to the ad image's top end corner.
        adImageView.setId(1);
        closeImageView = new ImageView(context);
        closeImageView.setImageResource(R.drawable.close_banner);
        // The close button is a square of dp2px(20), inset by dp2px(4) from the top and right.
        int closeIvSize = LinkOpener.dp2px(context, 20);
        LayoutParams closeParams = new LayoutParams(closeIvSize, closeIvSize);
        closeParams.addRule(ALIGN_END, 1);
        closeParams.addRule(ALIGN_TOP, 1);
        closeParams.topMargin = LinkOpener.dp2px(context, 4);
        closeParams.rightMargin = LinkOpener.dp2px(context, 4);
        closeImageView.setLayoutParams(closeParams);
        // Hidden until onResourceReady, and shown then only if the ad enables it.
        closeImageView.setVisibility(GONE);
        addView(adImageView);
        addView(closeImageView);
        adImageView.setOnClickListener(new AdClickListener(this));
        closeImageView.setOnClickListener(new CloseClickListener(this));
        // Screen size is read once here and reused to clamp every later load.
        deviceWidth = WindowUtil.getScreenWidth(context);
        deviceHeight = WindowUtil.getScreenHeight(context);
    }

    /**
     * Handles taps on BannerView's ad image: the click callback fires on every tap, and the ad's click
     * URL opens only once the image has loaded.
     */
    public static class AdClickListener implements View.OnClickListener {
        public final BannerView banner;

        public AdClickListener(BannerView banner) {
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

    /**
     * Close button handler that hides the banner through its overridden setVisibility, which reports
     * close.
     */
    public static class CloseClickListener implements View.OnClickListener {
        public final BannerView banner;

        public CloseClickListener(BannerView banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            this.banner.setVisibility(View.GONE);
        }
    }
}
