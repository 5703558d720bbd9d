package com.belravel.common.android.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Video heartbeat and page-view tracking for the Adobe analytics service. The service itself is not
 * part of this build: the calls are kept in order in a log that can be read back (getEvents()).
 */
public class AdobeManager {
    /** Whether page views go to Adobe as well; off unless the app turns it on. */
    public static boolean ADOBE_ENABLED = false;

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static volatile int playbackTimeMs;

    public static void trackHeartbeatVideoComplete() {
        events.add("video complete at " + playbackTimeMs);
    }

    public static void trackHeartbeatVideoUnload() {
        events.add("video unload at " + playbackTimeMs);
    }

    /** The current playhead of the tracked video, in ms. */
    public static void updateHeartbeatPlaybackTime(int positionMs) {
        playbackTimeMs = positionMs;
    }

    public static void trackPageView(String major, Object minor, Object extra) {
        events.add("page view " + major + (minor != null ? " " + minor : ""));
    }

    public static int getPlaybackTime() {
        return playbackTimeMs;
    }

    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
