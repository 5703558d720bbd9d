package com.belravel.nba.mobile.media;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.model.MediaItem;

/**
 * Where media playback starts: playMediaItem picks the player for the item.
 */
public class MediaActivity extends AppCompatActivity {
    private static final String READ_ITEMS_PREFS = "media read items";

    /** Launches Kaltura videos; set by the application (IntegrationInitializer). */
    public static KalturaLauncherInterface kalturaLauncherInterface;

    public interface KalturaLauncherInterface {
        void launchKalturaVideo(Context context, MediaItem item, String analyticsMajor);
    }

    public static void playMediaItem(Context context, MediaItem item, String analyticsMajor) {
        playMediaItem(context, item, analyticsMajor, null);
    }

    /**
     * @param analyticsMajor the analytics major resource ("VOD" for videos), may be null
     * @param sourceListPath the feed the item came from, may be null
     */
    public static void playMediaItem(Context context, MediaItem item, String analyticsMajor, String sourceListPath) {
        if (context == null || item == null) {
            return;
        }
        markItemAsRead(item, context);
        if (item.type != MediaItem.Type.AUDIO && !TextUtils.isEmpty(item.video_confId) && kalturaLauncherInterface != null) {
            kalturaLauncherInterface.launchKalturaVideo(context, item, analyticsMajor);
        }
    }

    public static void markItemAsRead(MediaItem item, Context context) {
        if (item == null || context == null || TextUtils.isEmpty(item.id)) {
            return;
        }
        context.getSharedPreferences(READ_ITEMS_PREFS, Context.MODE_PRIVATE).edit().putBoolean(item.id, true).apply();
    }

    /** Whether markItemAsRead was called for this item id. */
    public static boolean isItemRead(Context context, String itemId) {
        return context != null && !TextUtils.isEmpty(itemId)
                && context.getSharedPreferences(READ_ITEMS_PREFS, Context.MODE_PRIVATE).getBoolean(itemId, false);
    }
}
