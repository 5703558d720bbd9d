package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ViewGroup
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioService
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer
import com.belravel.nba.mobile.video.ima.ImaVideoView

/**
 * Plays one card's video (its m3u8Uri) inline in an ImaVideoView. The ads SDK is not part of this
 * build, so there is no pre-roll: loadPrerollConfigAndPlay plays the video at once. init stops the
 * current inline video, suspends the docked player and stops the radio; the position is kept under
 * title+id (ms), restored when the video is prepared and saved when it stops (0 at the end).
 */
object ImaInlineVideoPlayer {

    private var mediaItem: MediaItem? = null
    private var appContext: Context? = null
    private var videoView: ImaVideoView? = null
    private var videoViewContainer: ViewGroup? = null
    private var playing = false
    private var showSpinnerAction: (() -> Unit)? = null
    private var hideSpinnerAction: (() -> Unit)? = null
    private var hideFullScreenToggleAction: (() -> Unit)? = null
    private var showFullScreenToggleAction: (() -> Unit)? = null
    private var onPauseAction: (() -> Unit)? = null

    @get:JvmName("getIsPlaying")
    val isPlaying: Boolean
        get() = playing

    fun isPlaying(): Boolean = playing

    fun getPlayingMediaItemId(): String? = if (playing) mediaItem?.id else null

    fun init(item: MediaItem, context: Context): ImaInlineVideoPlayer {
        if (playing) stopVideoPlayBackAndReleaseResources(false)
        DockedMediaPlayer.suspendDockedPlayer()
        if (RadioService.isRunning(context)) context.stopService(Intent(context, RadioService::class.java))
        mediaItem = item
        appContext = context.applicationContext
        return this
    }

    fun setShowSpinnerBehavior(action: () -> Unit) = apply { showSpinnerAction = action }

    fun setHideSpinnerBehavior(action: () -> Unit) = apply { hideSpinnerAction = action }

    fun setHideFullScreenToggleBehavior(action: () -> Unit) = apply { hideFullScreenToggleAction = action }

    fun setShowFullScreenToggleBehavior(action: () -> Unit) = apply { showFullScreenToggleAction = action }

    fun setOnPauseBehavior(action: () -> Unit) = apply { onPauseAction = action }

    fun setVideoView(view: ImaVideoView) = apply { videoView = view }

    /** The card's slot for the video; the video view goes in front of what it holds. */
    fun setVideoViewContainer(container: ViewGroup) = apply { videoViewContainer = container }

    /** Puts the video view in its container and wires its prepared/completion listeners. */
    fun initImaController(): ImaInlineVideoPlayer {
        val view = videoView ?: return this
        view.disableControlls()
        videoViewContainer?.let { if (view.parent == null) it.addView(view, 0) }
        view.setOnPreparedListener {
            hideSpinnerAction?.invoke()
            showFullScreenToggleAction?.invoke()
            val saved = prefs()?.getInt(key(), 0) ?: 0
            if (saved > 0) view.seekTo(saved)
            view.start()
        }
        view.setOnCompletionListener {
            stopVideoPlayBackAndReleaseResources(false)
            prefs()?.edit()?.putInt(key(), 0)?.apply()
        }
        view.setOnErrorListener { _, _, _ ->
            stopVideoPlayBackAndReleaseResources(false)
            true
        }
        return this
    }

    /** No pre-roll: plays the video. */
    fun loadPrerollConfigAndPlay() {
        val view = videoView ?: return
        val url = mediaItem?.m3u8Uri
        if (url.isNullOrEmpty()) {
            stopVideoPlayBackAndReleaseResources(false)
            return
        }
        playing = true
        showSpinnerAction?.invoke()
        hideFullScreenToggleAction?.invoke()
        view.setVideoURI(Uri.parse(url))
    }

    /**
     * Saves a positive position and frees the view; with retainAndMaximize the position is saved for
     * the full-screen player that takes over.
     */
    fun stopVideoPlayBackAndReleaseResources(retainAndMaximize: Boolean) {
        videoView?.let { view ->
            if (view.currentPosition > 0) prefs()?.edit()?.putInt(key(), view.currentPosition)?.apply()
            view.stopPlayback()
            (view.parent as? ViewGroup)?.removeView(view)
        }
        playing = false
        videoView = null
        videoViewContainer = null
        hideSpinnerAction?.invoke()
        hideFullScreenToggleAction?.invoke()
        onPauseAction?.invoke()
    }

    private fun key() = mediaItem?.let { it.title + it.id } ?: ""

    private fun prefs() = appContext?.let { PreferenceManager.getDefaultSharedPreferences(it) }
}
