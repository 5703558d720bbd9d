/*
 * Example host app of the ad SDK: the SDK is set up once, when the app starts.
 */
package com.melretec.ad.sdk.example;

import android.app.Application;

import com.melretec.ad.sdk.FoyoWFAd;

public class AdExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FoyoWFAd.getInstance().initSDK(this);
    }
}
