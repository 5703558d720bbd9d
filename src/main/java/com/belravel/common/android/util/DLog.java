/*
 * Sends verbose and error messages to the Android log, under a fixed tag unless the caller passes
 * one.
 */
package com.belravel.common.android.util;

import android.util.Log;

/**
 * Debug logging through android.util.Log with a default tag.
 */
public class DLog {
    private static final String TAG = "BelraVel";

    public static void v(String msg) {
        // A null message is logged as the text null.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
