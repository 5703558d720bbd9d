package com.belravel.nba.mobile.geofence;

import android.content.Context;

import com.belravel.common.android.util.DLog;

/**
 * In-venue geofencing. Geofencing is a device service that this build has no provider for: a plain
 * stand-in that logs whether it was enabled.
 */
public class GeofenceManager {

    public static void init(Context context, boolean enable) {
        DLog.v("GeofenceManager", "geofencing " + (enable ? "enabled" : "disabled"));
    }
}
