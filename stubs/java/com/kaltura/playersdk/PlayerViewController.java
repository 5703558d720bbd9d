/*
 * Stand-in for the Kaltura player SDK's PlayerViewController (not served): written from the calls in
 * this project only. It draws nothing. initWithConfiguration fetches the entry's media from the
 * configured server (standin.media.StandInPlayback), then reports LOADED and READY, and PLAYING when
 * autoplay is set; while playing it sends playhead updates (ms) and ENDED at the end. Position and
 * duration are kept by the media control.
 */
package com.kaltura.playersdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.kaltura.playersdk.events.KPErrorEventListener;
import com.kaltura.playersdk.events.KPFullScreenToggledEventListener;
import com.kaltura.playersdk.events.KPPlayheadUpdateEventListener;
import com.kaltura.playersdk.events.KPStateChangedEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.interfaces.KMediaControl;
import com.kaltura.playersdk.types.KPError;

import standin.media.StandInPlayback;

public class PlayerViewController extends RelativeLayout {

    private KPPlayerConfig config;
    private StandInPlayback playback;
    private KMediaControl mediaControl;
    private KPErrorEventListener errorListener;
    private KPPlayheadUpdateEventListener playheadListener;
    private KPStateChangedEventListener stateListener;
    private Activity activity;

    public PlayerViewController(Context context) {
        super(context);
    }

    public PlayerViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null until a configuration has been given. */
    public KMediaControl getMediaControl() {
        return mediaControl;
    }

    public KPPlayerConfig getConfig() {
        return config;
    }

    /** Seconds. */
    public double getCurrentPlaybackTime() {
        return playback == null ? 0 : playback.getPositionMs() / 1000.0;
    }

    public void loadPlayerIntoActivity(Activity activity) {
        this.activity = activity;
    }

    public void initWithConfiguration(final KPPlayerConfig config) {
        if (playback != null) playback.release();
        this.config = config;
        final StandInPlayback p = new StandInPlayback(new StandInPlayback.Listener() {
            @Override
            public void onReady(long durationMs) {
                state(KPlayerState.LOADED);
                state(KPlayerState.READY);
                if (config.isAutoPlay()) mediaControl.start();
            }

            @Override
            public void onPlayhead(long positionMs) {
                if (playheadListener != null) playheadListener.onKPlayerPlayheadUpdate(PlayerViewController.this, positionMs);
            }

            @Override
            public void onEnded() {
                state(KPlayerState.ENDED);
            }

            @Override
            public void onError(int code, String message) {
                if (errorListener != null) errorListener.onKPlayerError(PlayerViewController.this, new KPError(code, message));
            }
        });
        playback = p;
        mediaControl = new KMediaControl() {
            @Override
            public void start() {
                if (p.getDurationMs() <= 0 || p.isPlaying()) return;
                p.play();
                state(KPlayerState.PLAYING);
            }

            @Override
            public void pause() {
                if (!p.isPlaying()) return;
                p.pause();
                state(KPlayerState.PAUSED);
            }

            @Override
            public void seek(double seconds) {
                p.seek((long) (seconds * 1000));
            }

            @Override
            public boolean isPlaying() {
                return p.isPlaying();
            }

            @Override
            public int getDuration() {
                return (int) p.getDurationMs();
            }

            @Override
            public int getCurrentPosition() {
                return (int) p.getPositionMs();
            }
        };
        if (config.getEntryId() == null || config.getEntryId().isEmpty()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) errorListener.onKPlayerError(PlayerViewController.this, new KPError(404, "no entry id"));
                }
            });
            return;
        }
        p.load(config.getMediaUrl());
    }

    private void state(KPlayerState state) {
        if (stateListener != null) stateListener.onKPlayerStateChanged(this, state);
    }

    public void setOnKPErrorEventListener(KPErrorEventListener l) {
        errorListener = l;
    }

    public void setOnKPPlayheadUpdateEventListener(KPPlayheadUpdateEventListener l) {
        playheadListener = l;
    }

    /**
     * The listener is dropped here, so no full-screen toggle is ever reported, unlike the Kaltura
     * player, which keeps it and calls it when its own full-screen control is used.
     */
    public void setOnKPFullScreenToggledEventListener(KPFullScreenToggledEventListener l) {
    }

    public void setOnKPStateChangedEventListener(KPStateChangedEventListener l) {
        stateListener = l;
    }

    /** Stops playback and frees the player (the caller has saved the position). */
    public void releaseAndSavePosition() {
        if (playback != null) playback.release();
        playback = null;
    }
}
