/*
 * An immutable record of one analytics action, which AnalyticsManager builds and stores. The type
 * is a free string, so ActionType names and labels such as EVENT or AD_CLICK share one field.
 */
package com.belravel.common.android.analytics;

/**
 * One analytics action: what happened, on which screen (major/minor), to which item.
 */
public class AnalyticsAction {
    public enum ActionType {
        VOD_BEGIN,
        VOD_25,
        VOD_50,
        VOD_75,
        VOD_100
    }

    public final String type;
    public final String major;
    public final String minor;
    public final Object detail;
    public final Object extra;

    public AnalyticsAction(String type, String major, String minor, Object detail, Object extra) {
        this.type = type;
        this.major = major;
        this.minor = minor;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // A null detail is left out, so type EVENT on home/news with detail "tap" prints "EVENT
        // home/news tap".
        return type + " " + major + "/" + minor + (detail == null ? "" : " " + detail);
    }
}
