/* Stand-in for the Kaltura player SDK (not served): written from the calls in this project only. */
package com.kaltura.playersdk.utils;

public class LogUtils {
    public static boolean debugMode;
    public static boolean webViewDebugMode;

    public static void enableDebugMode() {
        debugMode = true;
    }

    public static void enableWebViewDebugMode() {
        webViewDebugMode = true;
    }
}
