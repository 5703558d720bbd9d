/*
 * Wraps an AMGPlayKit view inside a FrameLayout so callers can drive it like a simple video view,
 * with play, pause, seek, duration and completion hooks. The constructor inflates the player
 * layout, and the child views and the player are looked up lazily on first use. The player's state
 * callback links everything together: on Loaded or Ready it hides the thumbnail, applies any
 * stored seek, calls the prepared listener and reapplies the mute state. On Ended, or on Idle at
 * the end of the media, it calls the completion listener. The mute flag is shared between the
 * button's click handler, shouldMute and that callback.
 */
package com.belravel.nba.mobile.video.ima

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState
import com.belravel.amgvideo.R
import com.belravel.common.android.util.config.BaseConfig

class ImaVideoView_amg @JvmOverloads constructor(
    c: Context, attr: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(c, attr, defStyle) {


    /**
     * Reference to the image view displaying the thumbnail
     */
    private val thumbnail by lazy {
        findViewById<ImageView>(R.id.thumbnail_image)
    }

    /**
     * Reference to the expand button on the controller
     */
    val fullScreenButton by lazy {
        findViewById<ImageView>(R.id.amg_full_screen_button)
    }

    /**
     * Reference to the mute toggle button
     */
    val muteButton by lazy {
        findViewById<ImageView>(R.id.amg_mute_button).apply {
            setOnClickListener {
                // mute() returns true and unmute() returns false, so the flag always matches the
                // state just applied. For example, a click while muted calls unmute(true), which
                // stores false in the flag and sets AUTO_PLAY_MUTED to false.
                mute = if (mute) unmute(true)
                else mute(true)
            }
        }
    }

    private val TAG: String = "KalturaInlinePlayer"

    /**
     * Position to seek to once the player is ready
     */
    private var seekToValue: Long = 0

    /**
     * Notified when the media playback completes
     */
    private var onCompleteListener: MediaPlayer.OnCompletionListener? = null
    /**
     * Notified when the media is loaded and ready
     */
    private var onPreparedListener: MediaPlayer.OnPreparedListener? = null

    fun setOnCompleteListener(l: MediaPlayer.OnCompletionListener?) { onCompleteListener = l }

    fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) { onPreparedListener = l }
    /**
     * Whether the player is muted
     */
    private var mute = false

    /**
     * a lazily initialised AMG player that reports its state changes to this view
     */
    val player by lazy {
        (findViewById<AMGPlayKit>(R.id.amg_sdk_playkit)).apply {
            // The player is created and the listener attached the first time the lazy value is
            // read, which is triggered by any call such as play, seekTo or setVideoPath.
            createPlayer(c)

            setPlayKitListener(object : AMGPlayKitListener {
                override fun loadChangeStateOccurred(state: AMGPlayKitState) {
                    Log.d(TAG, "Kaltura State: ${state.state}")

                    when (state.state) {
                        AMGPlayerState.Loaded, AMGPlayerState.Ready -> {
                            thumbnail.visibility = GONE
                            fullScreenButton.visibility =
                                if (isInline) VISIBLE else GONE
                            muteButton.visibility =
                                if (isInline) VISIBLE else GONE
                            // seekToValue starts at 0, so the first Loaded or Ready state scrubs
                            // to 0 unless seekTo stored another value. Resetting it to -1 stops
                            // later Ready states from seeking again.
                            if (seekToValue > -1) {
                                scrub(seekToValue)
                            }
                            seekToValue = -1
                            onPreparedListener?.onPrepared(null)
                            // userClick is false here, so reapplying the volume and button icon
                            // leaves the stored AUTO_PLAY_MUTED preference unchanged.
                            if (mute) mute(false) else unmute(false)
                        }
                        AMGPlayerState.Idle -> {
                            player?.run {
                                // Completion is reported only when both values are positive and
                                // the position has reached the duration, so an idle player that
                                // has not started yet does not count as finished.
                                if (currentPosition > 0 && duration > 0) {
                                    if (currentPosition >= duration)
                                        onCompleteListener?.onCompletion(null)
                                }
                            }
                        }
                        AMGPlayerState.Ended -> {
                            onCompleteListener?.onCompletion(null)
                        }

                        else -> {
                        }
                    }
                    super.loadChangeStateOccurred(state)
                }
            })
        }
    }

    /**
     * gets the AMG partner id from the resources
     */
    val partnerId: Int = c.resources.getInteger(R.integer.ama_sdk_partner_id)
    /**
     * gets the AMG server url from the resources
     */
    val serverUrl: String = c.resources.getString(R.string.ama_sdk_server_url)

    init {
        // A zero partner id fails construction before the layout is inflated.
        if (partnerId == 0) {
            throw NullPointerException("R.integer.ama_sdk_partner_id cannot be blank, please set this in your flavor dir")
        }
        // Inflating with attachToRoot true must happen before any lazy findViewById lookup,
        // otherwise those lookups return null.
        LayoutInflater.from(c).inflate(R.layout.amg_sdk_player, this, true)
    }

    fun play() {
        if (!isPlaying)
            player.play()
    }

    fun pause() {
        if (isPlaying) {
            player.pause()
        }
    }

    fun start() = play()

    val currentPosition: Int
        get() = player.currentTime().toInt()

    fun seekTo(videoPosition: Int) = seekTo(videoPosition.toLong())

    /**
     * Seeks to the given position, or stores it until the player is ready
     * @param videoPosition position value
     */
    fun seekTo(videoPosition: Long) {
        // Scrubbing happens immediately only in these four states. In any other state, such as
        // before loading, the position is stored and applied by the Loaded or Ready callback.
        if (player.currentPlayerState == AMGPlayerState.Playing ||
            player.currentPlayerState == AMGPlayerState.Pause ||
            player.currentPlayerState == AMGPlayerState.Loaded ||
            player.currentPlayerState == AMGPlayerState.Ready
        ) {
            player.scrub(videoPosition)
        } else {
            seekToValue = videoPosition
        }
    }

    /**
     * Gets the duration of the video if available
     * @return the current duration or 0 if not available
     */
    val duration: Int get() = player.player?.duration?.toInt() ?: 0

    fun stopPlayback() {
        pause()
    }

    val isPlaying: Boolean
        get() = player.player?.isPlaying ?: false

    /**
     * Loads the given video into the player using the AMG partner id and server url
     * @param videoUrl: the media to be loaded
     * @param ks: the video token of an exclusive item, if any
     */
    fun setVideoPath(videoUrl: String, ks: String? = null) {
        player.loadMedia(serverUrl, partnerId, videoUrl, ks)
    }

    /**
     * Releasing the player after pause the playback
     */
    fun release() {
        // Pauses, then stops the underlying player, then destroys it. After this call the lazy
        // player value still refers to the destroyed instance.
        player.playerPause()
        player.player?.stop()
        player.destroyPlayer()
    }

    /**
     * Mutes the player and changes the mute button image
     * @param userClick: sets AUTO PLAY MUTED to true
     */
    private fun mute(userClick: Boolean): Boolean {
        player.player?.volume = 0f
        Picasso.get().load(R.drawable.icon_audio_muted).into(muteButton)
        if (userClick) {
            BaseConfig.AUTO_PLAY_MUTED = true
        }
        return true
    }

    /**
     * Unmutes the player and changes the mute button image
     * @param userClick: sets AUTO PLAY MUTED to false
     */
    private fun unmute(userClick: Boolean): Boolean {
        player.player?.volume = 1f
        Picasso.get().load(R.drawable.icon_audio_unmuted).into(muteButton)
        if (userClick) {
            BaseConfig.AUTO_PLAY_MUTED = false
        }
        return false

    }

    /**
     * Sets the current player volume state
     * @param should: optional AUTO PLAY MUTED from Base config
     */
    fun shouldMute(should: Boolean?) {
        // When should is null, the stored AUTO_PLAY_MUTED preference is used. The value only takes
        // effect on the next Loaded or Ready callback.
        mute = should ?: BaseConfig.AUTO_PLAY_MUTED
    }

    /**
     * Whether the player is shown inline; controls the visibility of the full screen and mute buttons
     */
    private var isInline = false

    /**
     * The primary constructor runs first, so the layout is already inflated when the thumbnail is
     * looked up here.
     */
    constructor(c: Context, isInline: Boolean, thumbnailUrl: String?) : this(c) {
        this.isInline = isInline
        thumbnailUrl?.run {
            if (!isBlank()) {
                // The thumbnail stays visible until the player reports Loaded or Ready, which
                // hides it.
                thumbnail.visibility = VISIBLE
                Picasso.get().load(this).into(thumbnail)
            }
        }
    }
}
