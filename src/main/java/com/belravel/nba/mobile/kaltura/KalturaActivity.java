package com.belravel.nba.mobile.kaltura;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.radio.Stream;
import com.belravel.nba.mobile.video.VideoPlayerHostInterface;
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
        mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        if (mediaItem == null) {
            finish();
        }
    }

    @Override
    public boolean onMediaCompleted() {
        return true;
    }

    @Override
    public void onNextVideoRequested() {
        finish();
    }

    @Override
    public void fullScreenAction(boolean isFullscreen) {
        setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
