package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import com.belravel.common.android.model.MediaItem

/** The app-wide audio player as its screens see it. */
interface YCAudioManager {
    /** The item being played. */
    val audioMediaItem: LiveData<MediaItem>
    /** The player, or null when nothing is loaded. */
    val audioMediaPlayer: LiveData<ExoPlayer?>
    /** True while paused (the play icon shows), false while playing. */
    val playPauseState: LiveData<Boolean>
    fun isAudioPlaying(): Boolean
    /** Stops and frees the player; a completed item's saved position is reset to 0. */
    fun stopAudioPlayBackAndReleaseResources(isPlaybackComplete: Boolean)
    /** Toggles between play and pause. */
    fun playPauseDefaultAction()
}
