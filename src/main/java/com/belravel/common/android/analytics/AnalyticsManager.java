/*
 * Every register method builds an AnalyticsAction and passes it to registerAction, which logs it
 * and appends it to the single static session's list. Page views come in pairs. startPageView
 * stores its action under a random key and records it, and endPageView removes that key and
 * records a PAGE_VIEW_END copy with the same screen, detail and extra. getActions hands back a
 * copy, so callers can iterate it while other threads keep recording.
 */
package com.belravel.common.android.analytics;

import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's analytics: a session that records each action, event and page view in order
 * ({@link #getActions()}); the analytics service's upload is not part of this app.
 */
public class AnalyticsManager {
    private static final String TAG = "Analytics";

    /** The current analytics session. */
    public static final Session currentSession = new Session();

    /**
     * currentSession is final and created once, so this random id stays the same for the life of
     * the process.
     */
    public static class Session {
        private final String id = UUID.randomUUID().toString();
        /**
         * The synchronized list lets registerAction add from any thread. Iterating it still needs
         * its lock, which is why getActions takes it.
         */
        private final List<AnalyticsAction> actions = Collections.synchronizedList(new ArrayList<>());
        /**
         * A plain map, guarded by synchronizing on the map itself in startPageView and
         * endPageView.
         */
        private final Map<String, AnalyticsAction> openPageViews = new HashMap<>();

        public AnalyticsAction getEvent(AnalyticsAction.ActionType type, String major, String minor,
                                        Object detail, Object extra) {
            return new AnalyticsAction(type.name(), major, minor, detail, extra);
        }
    }

    public static boolean hasCurrentSession() {
        // Always true, because currentSession is a final field set at class load.
        return currentSession != null;
    }

    public static String getAnalyticsId() {
        return currentSession.id;
    }

    public static List<AnalyticsAction> getActions() {
        // Copying while holding the list's lock stops a concurrent add from breaking the copy.
        synchronized (currentSession.actions) {
            return new ArrayList<>(currentSession.actions);
        }
    }

    public static void registerAction(AnalyticsAction action) {
        DLog.v(TAG, action.toString());
        currentSession.actions.add(action);
    }

    public static void registerAction(String action, String id, String majorRes, String minorRes) {
        // The id becomes the action's detail, and extra stays null.
        registerAction(new AnalyticsAction(action, majorRes, minorRes, id, null));
    }

    public static void registerEvent(String major, String minor, String event) {
        registerAction(new AnalyticsAction("EVENT", major, minor, event, null));
    }

    public static void registerParallaxAdImpression(String major, String minor, String ad, Object extra) {
        registerAction(new AnalyticsAction("AD_IMPRESSION", major, minor, ad, extra));
    }

    public static void registerParallaxAdClick(String major, String minor, String ad, Object extra) {
        registerAction(new AnalyticsAction("AD_CLICK", major, minor, ad, extra));
    }

    public static void registerMediaItemClickEvent(String major, String minor, String itemId, Object extra) {
        registerAction(new AnalyticsAction("MEDIA_CLICK", major, minor, itemId, extra));
    }

    public static void registerInlineClickEvent(String major, String minor, String id, String appId) {
        registerAction(new AnalyticsAction("INLINE_CLICK", major, minor, id, appId));
    }

    public static void registerCardViewClickEvent(String major, String minor, String typeMinor, String appId) {
        registerAction(new AnalyticsAction("CARD_CLICK", major, minor, typeMinor, appId));
    }

    /** Opens a page view and returns its key for {@link #endPageView(String)}. */
    public static String startPageView(String major, String minor, String a, String b) {
        // A fresh random key per call lets two views of the same screen stay open at once without
        // one overwriting the other.
        String key = UUID.randomUUID().toString();
        AnalyticsAction view = new AnalyticsAction("PAGE_VIEW", major, minor, a, b);
        synchronized (currentSession.openPageViews) {
            currentSession.openPageViews.put(key, view);
        }
        registerAction(view);
        return key;
    }

    public static void endPageView(String key) {
        AnalyticsAction view;
        synchronized (currentSession.openPageViews) {
            // A null, unknown or already-ended key yields null, so ending the same view twice
            // records only one PAGE_VIEW_END.
            view = key == null ? null : currentSession.openPageViews.remove(key);
        }
        if (view != null) {
            registerAction(new AnalyticsAction("PAGE_VIEW_END", view.major, view.minor, view.detail, view.extra));
        }
    }
}
