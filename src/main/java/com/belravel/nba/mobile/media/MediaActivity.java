package com.belravel.nba.mobile.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.application.news.BullsArticleFragment;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedPlayerHost;
import com.belravel.nba.mobile.media.news.NewsData;
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity;

/**
 * Where media playback starts: playMediaItem picks the player for the item. Audio plays in the shared
 * audio player and docks at the bottom of a menu screen; a news item opens this screen, which shows it
 * as an article; a video with a Kaltura ui conf goes to the Kaltura launcher; a video with an m3u8 URI
 * docks in the video dock, and one with only a video id docks in the AMG dock. Off a menu screen,
 * videos open the full-screen player.
 */
public class MediaActivity extends YinzMenuActivity {
    public static final String EXTRA_MEDIA_ITEM = "Media activity extra media item";
    private static final String TAG = "MediaActivity";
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
        YinzMenuActivity menu = context instanceof YinzMenuActivity ? (YinzMenuActivity) context : null;
        DockedMediaPlayer docks = DockedMediaPlayer.INSTANCE;
        if (item.type == MediaItem.Type.AUDIO) {
            if (TextUtils.isEmpty(item.url)) {
                DLog.v(TAG, "audio item without url: " + item.id);
                return;
            }
            closeDock(context);
            docks.setSourceListPath(sourceListPath == null ? "" : sourceListPath);
            docks.setDockedMediaItem(item);
            YCAudioPlayer.INSTANCE.playMediaItem(context, item);
            docks.showAudioDockedPlayer(true);
        } else if (item.type == MediaItem.Type.NEWS) {
            Intent intent = new Intent(context, MediaActivity.class);
            intent.putExtra(EXTRA_MEDIA_ITEM, item);
            intent.putExtra("YinzMenuActivity id param", item.id);
            start(context, intent);
            return;
        } else if (!TextUtils.isEmpty(item.video_confId) && kalturaLauncherInterface != null) {
            kalturaLauncherInterface.launchKalturaVideo(context, item, analyticsMajor);
            return;
        } else if (TextUtils.isEmpty(item.video_id) && TextUtils.isEmpty(item.m3u8Uri)) {
            DLog.v(TAG, "video item without url: " + item.id);
            return;
        } else if (menu == null) {
            Intent intent = new Intent(context, ImaVideoAutoPlayerActivity.class);
            intent.putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, item);
            intent.putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR, analyticsMajor);
            intent.putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MINOR, item.id);
            start(context, intent);
            return;
        } else {
            closeDock(context);
            docks.setDockedMediaItem(item);
            if (!TextUtils.isEmpty(item.m3u8Uri)) {
                docks.showVideoDockedPlayer(true, true);
            } else {
                docks.showKalturaDockedPlayer(true, true);
            }
        }
        if (menu != null) {
            DockedPlayerHost.showDock(menu);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the news item of the intent as an article. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaItem item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        if (savedInstanceState == null && item != null) {
            BullsArticleFragment fragment = BullsArticleFragment.getInstance();
            Bundle args = new Bundle();
            args.putSerializable("data", newsData(item));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.yinz_menu_activity_frame, fragment).commit();
        }
    }

    /** The article of a news item: its title as headline, its description as body, its URL as story and share link. */
    private static NewsData newsData(MediaItem item) {
        NewsData news = new NewsData();
        news.id = item.id;
        news.headline = item.title;
        news.author = item.author;
        news.date = item.dateObject == null ? item.date_string : DateFormatter.DATE_FORMATTER_MONTH_SHORT.format(item.dateObject);
        news.story = item.description;
        news.storyUrl = item.url == null ? "" : item.url;
        news.imageUrl = item.fullImageUrl;
        news.social.url = news.storyUrl;
        news.social.text = item.title;
        return news;
    }

    /** A second item replaces the first: the docked one is closed through its own close button. */
    private static void closeDock(Context context) {
        DockedMediaPlayer.INSTANCE.stopDockedPlayer(context);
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
