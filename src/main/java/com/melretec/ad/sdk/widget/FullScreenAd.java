/*
 * Shows a full-screen image ad in a dialog over the given activity. A caller sets the unit id and
 * the callback, then calls loadAd, which asks AdManager for an ad, copies the JSON reply into
 * adInfo and calls show. show checks adInfo and its image URL, then loads the image with Glide
 * into adImageView. Only a successful load sets adLoaded, reveals the close button when the ad
 * asks for one, fires the show callback and reports the impression. The adLoaded flag, shared by
 * dismiss and the click handler, keeps clicks and the close callback from acting on an ad whose
 * image never appeared.
 */
package com.melretec.ad.sdk.widget;

import adlib.core.internal.base.util.LinkOpener;
import adlib.core.internal.base.helper.AdManager;
import adlib.core.internal.base.model.AdInfo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

/**
 * 全屏广告的窗口.
 */
public class FullScreenAd extends Dialog {
    public ImageView adImageView;
    public ImageView closeButton;

    // 广告信息
    public AdInfo adInfo;

    // 广告位ID
    public String unitId = "";

    // 广告加载，展示回调
    public IAdCallback adCallback;

    // activity对象
    public Activity activity;

    /**
     * 图片是否加载过来
     */
    public boolean adLoaded = false;

    /**
     * 全屏广告的窗口.
     *
     * @param activity 接入的activity对象
     */
    public FullScreenAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 全屏广告的窗口.
     *
     * @param activity   接入的activity对象
     * @param themeResId 主题样式
     */
    public FullScreenAd(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // close is reported only for an ad whose image was shown. Dismissals from the failure
        // paths in show leave adLoaded false, so the caller then gets onFail without close.
        if (adCallback != null && adLoaded) {
            adCallback.close();
        }
    }

    /**
     * 加载广告.
     */
    public void loadAd() {
        AdManager.getInstance().requestAd(unitId, new IResultCallback() {
            @Override
            public void onFail(int code, String msg) {
                if (adCallback != null) {
                    adCallback.onFail(msg);
                }
            }

            @Override
            public void onSuccess(JSONObject obj) {
                // Missing keys fall back to the org.json defaults, so a reply without img_url
                // leaves imgUrl empty and show rejects it. close_button counts as present only
                // when it is exactly 1, so a missing key gives an ad without a close button.
                // adLoaded waits again for the new ad's image.
                adLoaded = false;
                adInfo = new AdInfo();
                adInfo.imgUrl = obj.optString("img_url");
                adInfo.clickUrl = obj.optString("clk_url");
                adInfo.width = obj.optInt("width");
                adInfo.height = obj.optInt("height");
                adInfo.typeId = obj.optInt("type_id");
                adInfo.showUrl = obj.optString("show_url");
                adInfo.showCloseButton = (obj.optInt("close_button") == 1);

                if (adCallback != null) {
                    adCallback.onLoadSuccess();
                }

                // onLoadSuccess is reported before the image is fetched, so a later image failure
                // still reaches the caller through onFail.
                show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Back presses and outside touches cannot close the ad. It closes through the close
        // button, a click on an ad without one, or a failure path in show.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(activity).inflate(R.layout.view_fullscreen, null);
        setContentView(v);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window fills the screen with no dimming and a transparent background, so only the
        // inflated layout is visible.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        p.height = WindowManager.LayoutParams.MATCH_PARENT;  //高度
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.0f;      //设置黑暗度

        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().setAttributes(p);

        adImageView = v.findViewById(R.id.iv_full_ad);
        closeButton = v.findViewById(R.id.iv_close_fullscreen);

        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick is reported on every tap, even before the image is ready or when adInfo
                // is missing, but the link opens only after a successful load.
                if (adCallback != null) {
                    adCallback.onClick();
                }

                if (adInfo == null) {
                    Log.w("FoyoWFAd", "full ad is null");
                    return;
                }

                if (!adLoaded) {
                    return;
                }

                LinkOpener.openUrl(activity, adInfo.clickUrl);

                // An ad without a close button dismisses itself once its link is opened, so the
                // tap also closes it.
                if (!adInfo.showCloseButton) {
                    dismiss();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置广告的位置ID.
     *
     * @param unitId 广告位ID
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * callback.
     *
     * @param adCallback 执行回调
     */
    public void setAdCallback(IAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate the first time it is called, so adImageView and closeButton
        // are already assigned when the code below uses them.
        super.show();

        // Each failure path dismisses while adLoaded is still false, so dismiss sends no close
        // callback.
        if (adInfo == null) {
            if (adCallback != null) {
                adCallback.onFail("ad is empty");
            }

            dismiss();

            return;
        }

        if (TextUtils.isEmpty(adInfo.imgUrl)) {
            if (adCallback != null) {
                adCallback.onFail("load ad fail");
            }

            dismiss();
            return;
        }

        GlideApp.with(activity).load(adInfo.imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (adCallback != null) {
                            adCallback.onFail("ad show fail");
                        }

                        Log.w("FoyoWFAd", "down pic fail:" + e.getMessage());

                        dismiss();
                        // Returning false leaves Glide's own failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // From here on, clicks open the link and dismiss reports close to the
                        // caller.
                        adLoaded = true;
                        if (adInfo.showCloseButton) {
                            closeButton.setVisibility(View.VISIBLE);
                        }

                        if (adCallback != null) {
                            adCallback.show();
                        }

                        // The impression is reported only after Glide has delivered the image,
                        // once for each successful load.
                        AdManager.getInstance().reportShow(adInfo.showUrl);

                        // Returning false lets Glide still place the drawable into adImageView.
                        return false;
                    }
                })
                .into(adImageView);
    }
}
