/*
 * The sink the app forwards analytics to: plain events, events with string extras, media tracking
 * started from a given position and then updated with elapsed milliseconds, and the user's
 * location.
 */
package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/**
 * The application's third-party analytics sink.
 */
public interface ThirdPartyAnalyticsInterface {
    void trackEvent(String event);

    void trackEventWithExtras(String eventName, ArrayList<String> extras);

    void startTrackingMediaItem(String videoID, double videoStartMS, String videoTitle, String videoCategory);

    void trackMediaEvent(String eventTitle, String videoID, double elapsedMillis);

    void setLocation(Location location);
}
