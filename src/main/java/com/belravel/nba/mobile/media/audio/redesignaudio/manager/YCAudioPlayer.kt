package com.belravel.nba.mobile.media.audio.redesignaudio.manager

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belravel.common.android.model.MediaItem

/**
 * The app-wide audio player: plays one item's url in a media3 ExoPlayer and publishes the item, the
 * player and the play/pause state. The position is saved in default SharedPreferences under the
 * item's title+id (ms) when playback stops, and read back when an item starts.
 */
object YCAudioPlayer : YCAudioManager {

    private val item = MutableLiveData<MediaItem>()
    private val player = MutableLiveData<ExoPlayer?>()
    private val paused = MutableLiveData(true)
    private var context: Context? = null

    override val audioMediaItem: LiveData<MediaItem> get() = item
    override val audioMediaPlayer: LiveData<ExoPlayer?> get() = player
    override val playPauseState: LiveData<Boolean> get() = paused

    /** Stops any current item, then plays this one from its saved position. */
    fun playMediaItem(context: Context, mediaItem: MediaItem) {
        stopAudioPlayBackAndReleaseResources(false)
        this.context = context.applicationContext
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    exoPlayer.playWhenReady = false
                    savePosition(mediaItem, 0)
                    exoPlayer.seekTo(0)
                }
                paused.value = !exoPlayer.playWhenReady
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                paused.value = !playWhenReady
            }
        })
        exoPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(mediaItem.url))
        val saved = PreferenceManager.getDefaultSharedPreferences(context).getInt(key(mediaItem), 0)
        if (saved > 0) exoPlayer.seekTo(saved.toLong())
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        item.value = mediaItem
        player.value = exoPlayer
        paused.value = false
    }

    /** The position of the current item in ms, or 0. */
    val currentPosition: Int
        get() = player.value?.currentPosition?.toInt() ?: 0

    override fun isAudioPlaying(): Boolean {
        val p = player.value ?: return false
        return p.playWhenReady && p.playbackState != Player.STATE_ENDED && p.playbackState != Player.STATE_IDLE
    }

    override fun stopAudioPlayBackAndReleaseResources(isPlaybackComplete: Boolean) {
        val p = player.value ?: return
        item.value?.let { current ->
            if (isPlaybackComplete) savePosition(current, 0)
            else if (p.currentPosition > 0) savePosition(current, p.currentPosition.toInt())
        }
        p.release()
        player.value = null
        paused.value = true
    }

    override fun playPauseDefaultAction() {
        val p = player.value ?: return
        p.playWhenReady = !p.playWhenReady
        paused.value = !p.playWhenReady
    }

    private fun key(mediaItem: MediaItem) = mediaItem.title + mediaItem.id

    private fun savePosition(mediaItem: MediaItem, positionMs: Int) {
        context?.let {
            PreferenceManager.getDefaultSharedPreferences(it).edit().putInt(key(mediaItem), positionMs).apply()
        }
    }
}
