package com.belravel.nba.mobile.rewards;

import android.app.Activity;

import com.belravel.common.android.util.DLog;

/**
 * Reports user actions that earn loyalty rewards. The rewards server can't be had here: a plain
 * stand-in that writes each reported action to the log.
 */
public class LoyaltyManager {

    public enum UserActionType {
        VIEW_ARTICLE, TWEET, SHARE_CONTENT
    }

    public static class UserAction {
        public final UserActionType type;
        public final String title;
        public final String id;

        public UserAction(UserActionType type) {
            this(type, null, null);
        }

        public UserAction(UserActionType type, String title, String id) {
            this.type = type;
            this.title = title;
            this.id = id;
        }
    }

    private LoyaltyManager() {
    }

    public static void reportAction(Activity activity, UserAction action) {
        if (action == null) {
            return;
        }
        DLog.v("Loyalty", "Action " + action.type + " " + action.id + " from "
                + (activity == null ? "no screen" : activity.getClass().getSimpleName()));
    }
}
