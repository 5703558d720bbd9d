package com.belravel.nba.mobile.home.recycler.inlineaudioplayer

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belravel.common.android.model.MediaItem
import com.belravel.nba.mobileapp.R

/**
 * The one inline audio player of the card rows: plays an item's url in a media3 ExoPlayer and shows a
 * play/pause controller in the row that holds it. A recycled row that shows the playing item takes the
 * controller over (maintainVHInlinePlayingState, continueInlineAudioPlayBack). The position is saved
 * under title+id (ms) when playback stops.
 */
object InlineAudioPlayer : BackgroundAudioStateHandler {

    private var player: ExoPlayer? = null
    private var mediaItem: MediaItem? = null
    private var appContext: Context? = null
    private var controller: ImageView? = null
    private var parentActivity: Activity? = null
    private var showSpinnerAction: (() -> Unit)? = null
    private var hideSpinnerAction: (() -> Unit)? = null
    private var onPauseAction: (() -> Unit)? = null

    @get:JvmName("getIsPlaying")
    val isPlaying: Boolean
        get() = player?.playWhenReady == true

    fun isPlaying(): Boolean = isPlaying

    val playingMediaItemId: String?
        get() = if (player != null) mediaItem?.id else null

    /** Starts the item from its saved position, stopping any other inline audio. */
    fun play(context: Context, item: MediaItem): InlineAudioPlayer {
        stopAudioPlayBack()
        appContext = context.applicationContext
        mediaItem = item
        player = ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> showSpinnerAction?.invoke()
                        Player.STATE_READY -> hideSpinnerAction?.invoke()
                        Player.STATE_ENDED -> {
                            savePosition(0)
                            stopAudioPlayBack()
                        }
                    }
                    updateController()
                }
            })
            setMediaItem(androidx.media3.common.MediaItem.fromUri(item.url))
            val saved = PreferenceManager.getDefaultSharedPreferences(context).getInt(item.title + item.id, 0)
            if (saved > 0) seekTo(saved.toLong())
            playWhenReady = true
            prepare()
        }
        return this
    }

    /** The play/pause button for the row that shows the playing item. */
    fun inflateAudioControllerView(inflater: LayoutInflater, parent: ViewGroup): View {
        (controller?.parent as? ViewGroup)?.removeView(controller)
        controller = ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { togglePlayPause() }
        }
        updateController()
        return controller!!
    }

    fun maintainVHInlinePlayingState(context: Context, item: MediaItem): InlineAudioPlayer {
        if (appContext == null) appContext = context.applicationContext
        return this
    }

    fun setShowSpinnerAction(action: () -> Unit): InlineAudioPlayer {
        showSpinnerAction = action
        return this
    }

    fun setHideSpinnerAction(action: () -> Unit): InlineAudioPlayer {
        hideSpinnerAction = action
        return this
    }

    fun setParentActivity(activity: Activity?): InlineAudioPlayer {
        parentActivity = activity
        return this
    }

    fun setOnPauseBehavior(action: () -> Unit): InlineAudioPlayer {
        onPauseAction = action
        return this
    }

    /** The row took the controller over: the spinner shows only while the player buffers. */
    fun continueInlineAudioPlayBack() {
        if (player?.playbackState == Player.STATE_BUFFERING) showSpinnerAction?.invoke() else hideSpinnerAction?.invoke()
        updateController()
    }

    fun stopCurrentAudioPlayBackIfExists() {
        if (player != null) stopAudioPlayBack()
    }

    /** The row of the playing item left the screen: playback goes on without a controller. */
    fun handleViewHolderDetachedAction(mediaItemId: String) {
        if (mediaItemId == playingMediaItemId) {
            (controller?.parent as? ViewGroup)?.removeView(controller)
            controller = null
            showSpinnerAction = null
            hideSpinnerAction = null
            onPauseAction = null
        }
    }

    override fun stopAudioPlayBack() {
        val p = player ?: return
        if (p.currentPosition > 0 && p.playbackState != Player.STATE_ENDED) savePosition(p.currentPosition.toInt())
        player = null
        p.release()
        onPauseAction?.invoke()
        updateController()
    }

    private fun togglePlayPause() {
        val p = player ?: return
        p.playWhenReady = !p.playWhenReady
        if (!p.playWhenReady) onPauseAction?.invoke()
        updateController()
    }

    private fun updateController() {
        controller?.setImageResource(if (isPlaying) R.drawable.icon_pause_small else R.drawable.icon_play_small)
    }

    private fun savePosition(positionMs: Int) {
        val item = mediaItem ?: return
        appContext?.let {
            PreferenceManager.getDefaultSharedPreferences(it).edit().putInt(item.title + item.id, positionMs).apply()
        }
    }
}
