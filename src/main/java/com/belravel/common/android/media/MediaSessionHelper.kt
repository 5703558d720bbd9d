/*
 * Base of the app's media-session helpers. It owns a MediaSessionCompat whose transport
 * callbacks drive the attached ExoPlayer, keeps the title, artwork and play state that the
 * notification shows, and turns session commands (an Action name in the "action" extra of an
 * intent) into player calls. Setting the play state refreshes the session's playback state and
 * tells other parts of the app through MediaSessionBroadcastReciever; setting the title or
 * artwork refreshes the metadata.
 */
package com.belravel.common.android.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.exoplayer.ExoPlayer
import com.belravel.common.android.radio.MediaSessionBroadcastReciever
import java.net.URL

open class MediaSessionHelper(val c: Context) {

    companion object {
        enum class Action { PLAY, PAUSE, STOP, REW, FF }

        /** How far the rewind and fast-forward commands move, in ms. */
        const val SEEK_STEP_MS = 15000L

        fun setVideoSource(url: String?, c: Context, player: ExoPlayer) {
            if (url == null) {
                return
            }
            player.setMediaItem(androidx.media3.common.MediaItem.fromUri(url))
            player.prepare()
        }
    }

    val mediaSession: MediaSessionCompat = MediaSessionCompat(c, "MediaSessionHelper").apply {
        setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = perform(Action.PLAY)
            override fun onPause() = perform(Action.PAUSE)
            override fun onStop() = perform(Action.STOP)
            override fun onRewind() = perform(Action.REW)
            override fun onFastForward() = perform(Action.FF)
        })
        isActive = true
    }

    var exoPlayer: ExoPlayer? = null

    private var released = false

    var stopListener: (() -> Unit)? = null

    var background: Bitmap? = null
        set(value) {
            field = value
            resetMetaData()
        }

    var title: String = ""
        set(value) {
            field = value
            resetMetaData()
        }

    var isPlaying: Boolean = false
        set(value) {
            field = value
            resetPlaybackState()
            MediaSessionBroadcastReciever.sendPlaystateBroadcast(c, if (value) Action.PLAY else Action.PAUSE)
        }

    val duration: Long
        get() = exoPlayer?.duration ?: 0L

    val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: 0L

    /**
     * Loads the artwork on a background thread and sets it on the main thread; null clears it.
     */
    fun setBackgroundUrl(url: String?) {
        if (url.isNullOrBlank()) {
            background = null
            return
        }
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { if (!released) background = bitmap }
        }.start()
    }

    open fun handleIntent(intent: Intent) {
        val name = intent.getStringExtra("action") ?: return
        Action.values().find { it.name == name }?.let { perform(it) }
    }

    private fun perform(action: Action) {
        val player = exoPlayer
        when (action) {
            Action.PLAY -> {
                player?.playWhenReady = true
                isPlaying = true
            }
            Action.PAUSE -> {
                player?.playWhenReady = false
                isPlaying = false
            }
            Action.STOP -> stopListener?.invoke()
            Action.REW -> player?.seekTo(maxOf(0L, player.currentPosition - SEEK_STEP_MS))
            Action.FF -> player?.seekTo(player.currentPosition + SEEK_STEP_MS)
        }
    }

    open fun resetMetaData() {
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, background)
                .build()
        )
    }

    open fun resetPlaybackState() {
        val state = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_FAST_FORWARD
                )
                .setState(state, currentPosition, 1f)
                .build()
        )
    }

    open fun onDestroy() {
        exoPlayer = null
        released = true
        mediaSession.isActive = false
        mediaSession.release()
    }
}
