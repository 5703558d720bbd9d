package com.belravel.nba.mobile.video.ima;

import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer;
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer;
import com.belravel.nba.mobile.video.VideoPlayerHostInterface;
import com.belravel.nba.mobile.video.kaltura.AmgPlayerFragment;
import com.belravel.nba.mobileapp.R;

/**
 * The full-screen player that the docked player expands into. A video item plays in AmgPlayerFragment,
 * or, when it has a stream URL and no AMG video id, in an ImaVideoView (from its saved position, paused
 * if the dock was paused); an audio item restored from the dock keeps playing in the shared audio player
 * and shows its title and a play/pause button.
 */
public class ImaVideoAutoPlayerActivity extends AppCompatActivity implements VideoPlayerHostInterface {
    public static final String EXTRA_MEDIA_ITEM = "Video player activity extra media item";
    public static final String EXTRA_ANALYTICS_MAJOR = "Video player activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR = "Video player activity extra analytics minor res";
    public static final String EXTRA_MENU_MAJOR = "YinzMenuActivity major res param";
    public static final String EXTRA_MENU_MINOR = "YinzMenuActivity minor res param";
    public static final String EXTRA_AUDIO_RESTORATION = "AudioPlayer Restoration from docked player";
    public static final String EXTRA_VIDEO_FROM_DOCK = "boolean if video reinstating from docked player";

    private AmgPlayerFragment playerFragment;
    private ImaVideoView videoView;
    private String positionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ima_video_auto_player_activity);
        MediaItem item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        if (item == null) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_AUDIO_RESTORATION, false)) {
            showAudio(item);
            return;
        }
        if (TextUtils.isEmpty(item.video_id) && !TextUtils.isEmpty(item.m3u8Uri)) {
            playStream(item);
        } else if (savedInstanceState == null) {
            playerFragment = AmgPlayerFragment.newInstance(extra(EXTRA_ANALYTICS_MAJOR, EXTRA_MENU_MAJOR),
                    extra(EXTRA_ANALYTICS_MINOR, EXTRA_MENU_MINOR), item,
                    getIntent().getBooleanExtra(EXTRA_VIDEO_FROM_DOCK, false),
                    getIntent().getBooleanExtra(AmgPlayerFragment.KEY_IS_MEDIA_PAUSED, false));
            getSupportFragmentManager().beginTransaction().replace(R.id.video_player_frame, playerFragment).commit();
        } else {
            playerFragment = (AmgPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.video_player_frame);
        }
    }

    /** The AMG dock and the other docks name the analytics extras differently. */
    private String extra(String key, String menuKey) {
        String value = getIntent().getStringExtra(key);
        if (value == null) {
            value = getIntent().getStringExtra(menuKey);
        }
        return value == null ? "" : value;
    }

    /** Plays the item's stream URL as the video dock does, under the dock's position key. */
    private void playStream(MediaItem item) {
        positionKey = DockedMediaPlayer.INSTANCE.buildKey(item);
        videoView = new ImaVideoView(this);
        videoView.setMediaController(new MediaController(this));
        ((ViewGroup) findViewById(R.id.video_player_frame)).addView(videoView);
        videoView.setOnCompletionListener(mp -> onNextVideoRequested());
        videoView.setVideoURI(Uri.parse(item.m3u8Uri));
        videoView.seekTo(PreferenceManager.getDefaultSharedPreferences(this).getInt(positionKey, 0));
        if (!getIntent().getBooleanExtra(AmgPlayerFragment.KEY_IS_MEDIA_PAUSED, false)) {
            videoView.start();
        }
    }

    private void showAudio(MediaItem item) {
        findViewById(R.id.audio_player_panel).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.audio_player_title)).setText(item.title);
        ImageView playPause = findViewById(R.id.audio_player_play_pause);
        playPause.setOnClickListener(v -> YCAudioPlayer.INSTANCE.playPauseDefaultAction());
        YCAudioPlayer.INSTANCE.getPlayPauseState().observe(this, paused -> {
            boolean showPlay = paused == null || paused;
            playPause.setImageResource(showPlay ? R.drawable.icon_play_small : R.drawable.icon_pause_small);
            playPause.setContentDescription(getString(showPlay ? R.string.acc_audio_activity_play : R.string.acc_audio_actiivty_pause));
        });
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving for the home screen hands the sound to the background radio.
        if (playerFragment != null && playerFragment.getView() != null) {
            playerFragment.startRadio();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving or closing keeps the position for the next time the item plays, as the AMG player does.
        if (videoView != null) {
            if (videoView.getCurrentPosition() > 0) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(positionKey, videoView.getCurrentPosition()).apply();
            }
            videoView.pause();
        }
    }

    @Override
    public boolean onMediaCompleted() {
        return true;
    }

    /** A single item has no next one: the finished item will start over next time, and the player closes. */
    @Override
    public void onNextVideoRequested() {
        if (playerFragment != null) {
            playerFragment.stopVideoPlayBackAndReleaseResources(true);
        } else if (videoView != null) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(positionKey, 0).apply();
            videoView.stopPlayback();
            videoView = null;
        }
        finish();
    }

    @Override
    public void fullScreenAction(boolean isFullscreen) {
    }
}
