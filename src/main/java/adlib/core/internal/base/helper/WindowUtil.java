/*
 * Screen size in pixels, and the SDK's shared request queue (set by FoyoWFAd.initSDK, used by
 * AdManager).
 */
package adlib.core.internal.base.helper;

import android.content.Context;

import netlib.http.core.RequestQueue;

public class WindowUtil {

    public static RequestQueue requestQueue;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
