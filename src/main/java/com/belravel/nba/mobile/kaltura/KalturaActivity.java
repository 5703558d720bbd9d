package com.belravel.nba.mobile.kaltura;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.radio.Stream;
import com.belravel.nba.mobile.video.VideoPlayerHostInterface;
import com.belravel.nba.mobile.video.kaltura.KalturaPlayerFragment;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.KalturaActivityBinding;
import com.kaltura.playersdk.PlayerViewController;

/**
 * Full-screen Kaltura player: shows KalturaPlayerFragment for the media item it is given. For the
 * Kaltura radio stream it also publishes its player in mPlayerViewRadio while it runs, so the menu's
 * radio control can pause it.
 */
public class KalturaActivity extends AppCompatActivity implements VideoPlayerHostInterface {
    public static final String EXTRA_MEDIA_ITEM = "Kaltura activity extra media item";
    public static final String EXTRA_ANALYTICS_MAJOR = "Kaltura activity extra analytics major";
    public static final String EXTRA_IS_RADIO_STREAM = "Kaltura activity extra is radio stream";

    /** The last stream started from the menu's radio control was a Kaltura radio stream. */
    public static boolean isRadioStream;
    /** A Kaltura radio stream is open in this activity. */
    public static boolean isRadioStreamRunning;
    /** The player of the open Kaltura radio stream, or null. */
    public static PlayerViewController mPlayerViewRadio;

    protected KalturaActivityBinding binding;
    protected MediaItem mediaItem;
    protected KalturaPlayerFragment playerFragment;

    public static Intent buildIntent(Context context, Stream stream) {
        Intent intent = buildIntent(context, stream.item, "Radio");
        intent.putExtra(EXTRA_IS_RADIO_STREAM, true);
        return intent;
    }

    public static Intent buildIntent(Context context, MediaItem item, String analyticsMajor) {
        Intent intent = new Intent(context, KalturaActivity.class);
        intent.putExtra(EXTRA_MEDIA_ITEM, item);
        intent.putExtra(EXTRA_ANALYTICS_MAJOR, analyticsMajor);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KalturaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaItem = readMediaItem();
        if (mediaItem == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            startPlayer();
        } else {
            playerFragment = (KalturaPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.kaltura_layout);
        }
    }

    protected MediaItem readMediaItem() {
        return (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
    }

    protected boolean isRadio() {
        return getIntent().getBooleanExtra(EXTRA_IS_RADIO_STREAM, false);
    }

    /** Adds the player fragment for mediaItem. */
    protected void startPlayer() {
        String major = getIntent().getStringExtra(EXTRA_ANALYTICS_MAJOR);
        playerFragment = KalturaPlayerFragment.newInstance(major == null ? "" : major, "", mediaItem);
        getSupportFragmentManager().beginTransaction().replace(R.id.kaltura_layout, playerFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        publishRadioPlayer();
    }

    /** Publishes the radio stream's player once it exists. */
    protected void publishRadioPlayer() {
        if (isRadio() && playerFragment != null && playerFragment.getView() != null) {
            mPlayerViewRadio = playerFragment.player;
            isRadioStreamRunning = true;
        }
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
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (playerFragment != null) {
            playerFragment.pictureInPictureModeChanged(isInPictureInPictureMode);
        }
    }

    @Override
    protected void onDestroy() {
        if (playerFragment != null && playerFragment.getView() != null && mPlayerViewRadio == playerFragment.player) {
            mPlayerViewRadio = null;
            isRadioStreamRunning = false;
        }
        super.onDestroy();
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
        }
        finish();
    }

    @Override
    public void fullScreenAction(boolean isFullscreen) {
        setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
