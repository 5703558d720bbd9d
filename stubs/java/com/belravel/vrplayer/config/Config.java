/*
 * Stand-in for the settings of the VR video player module, which can't be had here. It keeps
 * the settings the app gives it and hands out the link resolver that opens its screen
 * (VRPlayerActivity, itself a plain stand-in that renders nothing).
 */
package com.belravel.vrplayer.config;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.vrplayer.VRPlayerActivity;

public class Config {
    private static String activityTitle;
    private static int primaryColor;
    private static int disclaimerString;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    public static void setPrimaryColor(int colorRes) {
        primaryColor = colorRes;
    }

    public static void setSecondaryColor(int colorRes) {
    }

    public static void setDisclaimerString(int stringRes) {
        disclaimerString = stringRes;
    }

    public static String getActivityTitle() {
        return activityTitle;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getDisclaimerString() {
        return disclaimerString;
    }

    /**
     * A resolver for yc://feature/{feature}/?url=...: the VR screen for that video.
     */
    public static AbstractYcUrlResolver getURLResolver(final String featureName) {
        return new AbstractYcUrlResolver() {
            @Override
            public Intent resolve(YCUrl url, Context context) {
                parseYCUrl(url);
                Intent intent = new Intent(context, VRPlayerActivity.class);
                intent.putExtra(VRPlayerActivity.EXTRA_VIDEO_URL, this.url);
                addDefaultIntentExtras(intent, url);
                return intent;
            }

            @Override
            public String[] getFeatures() {
                return new String[]{featureName};
            }
        };
    }
}
