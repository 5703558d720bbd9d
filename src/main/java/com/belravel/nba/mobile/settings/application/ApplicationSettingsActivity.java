package com.belravel.nba.mobile.settings.application;

import com.belravel.nba.mobile.c2dm.NotificationTag;

/**
 * Holds the row model of the notification settings list (the settings screen itself is not part
 * of this build): a section header or one notification tag with its switch.
 */
public class ApplicationSettingsActivity {

    public enum ApplicationSettingsRowType {
        HEADER, NOTIFICATION_SETTING
    }

    public static class ApplicationSettingsRow {
        public final ApplicationSettingsRowType type;
        public final String headerTitle;
        public final NotificationTag tag;

        public ApplicationSettingsRow(String headerTitle) {
            this.type = ApplicationSettingsRowType.HEADER;
            this.headerTitle = headerTitle;
            this.tag = null;
        }

        public ApplicationSettingsRow(NotificationTag tag) {
            this.type = ApplicationSettingsRowType.NOTIFICATION_SETTING;
            this.headerTitle = null;
            this.tag = tag;
        }
    }
}
