/*
 * Global settings of the ad SDK: the host Application (set by FoyoWFAd.initSDK; AdManager reads its
 * resources for the ad server address) and the debug switch (AdManager logs its requests when on).
 */
package adsdk.internal.core.common.config;

import android.app.Application;

public class SdkConfig {

    public static Application application;

    public static boolean debug;
}
