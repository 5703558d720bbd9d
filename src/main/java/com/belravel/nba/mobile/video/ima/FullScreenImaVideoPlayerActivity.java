/*
 * Reads the MediaItem extra and takes its m3u8Uri, or else its url, as the source. With no source
 * it finishes at once; otherwise it fills the screen with an ImaVideoView and starts it. A page
 * view starts only when the inline-player flag is absent or false. Its key stays in pageViewKey so
 * that onDestroy ends that same view.
 */
package com.belravel.nba.mobile.video.ima;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;

/**
 * Plays a media item's video full screen, e.g. when a card's inline player is maximised. Opened
 * from the inline player, it keeps that player's page view; otherwise it tracks its own.
 */
public class FullScreenImaVideoPlayerActivity extends AppCompatActivity {
    public static final String EXTRA_MEDIA_ITEM = "Video player activity extra media item";
    public static final String EXTRA_ANALYTICS_MAJOR = "Video player activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR = "Video player activity extra analytics minor res";
    public static final String EXTRA_FROM_INLINE_PLAYER = "Is called from Inline Player";

    /**
     * Null when this activity started no page view, either because it came from the inline player
     * or because it finished for lack of a source.
     */
    private String pageViewKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaItem item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        // Example: m3u8Uri empty and url set plays url. With both empty, source is empty, and the
        // activity finishes before setting any content view.
        String source = item == null ? null : (TextUtils.isEmpty(item.m3u8Uri) ? item.url : item.m3u8Uri);
        if (TextUtils.isEmpty(source)) {
            finish();
            return;
        }
        ImaVideoView videoView = new ImaVideoView(this);
        setContentView(videoView);
        if (!getIntent().getBooleanExtra(EXTRA_FROM_INLINE_PLAYER, false)) {
            pageViewKey = AnalyticsManager.startPageView(getIntent().getStringExtra(EXTRA_ANALYTICS_MAJOR),
                    getIntent().getStringExtra(EXTRA_ANALYTICS_MINOR), null, null);
        }
        videoView.setVideoURI(Uri.parse(source));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips endPageView for views this activity never started.
        if (pageViewKey != null) {
            AnalyticsManager.endPageView(pageViewKey);
        }
    }
}
