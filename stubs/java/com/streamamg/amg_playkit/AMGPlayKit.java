/*
 * Stand-in for the StreamAMG play kit's AMGPlayKit view (not served): written from the calls in this
 * project only. It draws nothing. loadMedia fetches serverUrl/partnerId/entryId (standin.media.
 * StandInPlayback) and, like the kit, starts playing by itself; then it reports Ready through
 * loadChangeStateOccurred, keeps position and duration while playing, and reports Ended at the end.
 */
package com.streamamg.amg_playkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener;
import com.streamamg.amg_playkit.models.AMGPlayKitStandardControlsConfigurationModel;
import com.streamamg.amg_playkit.models.AMGPlayKitState;
import com.streamamg.amg_playkit.models.AMGPlayerState;

import standin.media.StandInPlayback;

public class AMGPlayKit extends LinearLayout {

    /** The playing media as the kit exposes it. */
    public static class Player {
        private final StandInPlayback playback;
        private float volume = 1f;

        Player(StandInPlayback playback) {
            this.playback = playback;
        }

        public long getDuration() {
            return playback.getDurationMs();
        }

        public long getCurrentPosition() {
            return playback.getPositionMs();
        }

        public boolean isPlaying() {
            return playback.isPlaying();
        }

        public float getVolume() {
            return volume;
        }

        /**
         * The value is only stored and never passed to the playback, so it changes nothing that is
         * heard, unlike the kit's player, whose volume setting changes its output.
         */
        public void setVolume(float volume) {
            this.volume = volume;
        }

        public void stop() {
            playback.pause();
        }
    }

    private Player player;
    private StandInPlayback playback;
    private AMGPlayKitListener listener;
    private AMGPlayerState currentPlayerState = AMGPlayerState.Idle;
    private String mediaUrl;
    private boolean wantsPlay;

    public AMGPlayKit(Context context) {
        super(context);
    }

    public AMGPlayKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createPlayer(Context context) {
        playback = new StandInPlayback(new StandInPlayback.Listener() {
            @Override
            public void onReady(long durationMs) {
                if (wantsPlay) play();
                report(AMGPlayerState.Ready);
            }

            @Override
            public void onPlayhead(long positionMs) {
            }

            @Override
            public void onEnded() {
                currentPlayerState = AMGPlayerState.Ended;
                report(AMGPlayerState.Ended);
            }

            @Override
            public void onError(int code, String message) {
                currentPlayerState = AMGPlayerState.Error;
                report(AMGPlayerState.Error);
            }
        });
        player = new Player(playback);
    }

    private void report(AMGPlayerState state) {
        if (listener != null) listener.loadChangeStateOccurred(new AMGPlayKitState(state, playback.getDurationMs()));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayKitListener(AMGPlayKitListener listener) {
        this.listener = listener;
    }

    public void loadMedia(String serverUrl, int partnerID, String entryID, String ks) {
        if (playback == null) return;
        mediaUrl = serverUrl + "/" + partnerID + "/" + entryID
                + (ks == null || ks.isEmpty() ? "" : "?ks=" + android.net.Uri.encode(ks));
        currentPlayerState = AMGPlayerState.Loading;
        wantsPlay = true;
        playback.load(mediaUrl);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void play() {
        if (playback == null) return;
        wantsPlay = true;
        if (playback.getDurationMs() <= 0) return;
        playback.play();
        currentPlayerState = AMGPlayerState.Playing;
    }

    public void pause() {
        if (playback == null) return;
        wantsPlay = false;
        playback.pause();
        if (currentPlayerState == AMGPlayerState.Playing) currentPlayerState = AMGPlayerState.Pause;
    }

    public void playerPause() {
        pause();
    }

    public void scrub(long position) {
        if (playback != null) playback.seek(position);
    }

    public long currentTime() {
        return playback == null ? 0 : playback.getPositionMs();
    }

    public AMGPlayerState getCurrentPlayerState() {
        return currentPlayerState;
    }

    public void setCurrentPlayerState(AMGPlayerState state) {
        this.currentPlayerState = state;
    }

    /** The kit's own controls: this stand-in draws none. */
    public void addStandardControl(AMGPlayKitStandardControlsConfigurationModel config) {
    }

    public void destroyPlayer() {
        if (playback != null) playback.release();
        playback = null;
        player = null;
        listener = null;
        currentPlayerState = AMGPlayerState.Idle;
    }
}
