/*
 * Logging switch and tag for the netlib HTTP stack; the SDK sets both in FoyoWFAd.initSDK.
 */
package netlib.http.core;

import android.util.Log;

public class HttpLog {

    public static boolean debug;

    public static String tag = "netlib";

    static void d(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
