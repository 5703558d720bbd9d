/*
 * Drives a single inline video player, shared app-wide through this object's fields. Callers first
 * call `init` to stop any current playback, suspend the docked player and stop the radio. Next
 * they supply the activity and the spinner and pause callbacks, then call `setUpVideoViewAndPlay`
 * with a view. Exclusive items for signed-in users fetch a video token first; everything else
 * configures the view directly. The playback position is stored in default shared preferences
 * under a title-plus-id key. It is restored when the player is prepared and saved again on stop.
 */
package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import com.streamamg.amg_playkit.models.AMGControlBuilder
import com.streamamg.amg_playkit.models.AMGPlayKitStandardControlsConfigurationModel
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioService
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.VideoToken
import com.belravel.nba.mobile.media.MediaActivity
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer
import com.belravel.nba.mobile.video.ima.ImaVideoView_amg
import com.belravel.nba.mobileapp.R
import kotlin.math.roundToInt

object AmgInlineVideoPlayer {
    const val TAG = "AmgInlineVideoPlayer"

    /**
     * `stopVideoPlayBackAndReleaseResources` clears the item and context, so `init` must run again
     * before the next playback.
     */
    private var mediaItem: MediaItem? = null

    private var context: Context? = null
    internal var activity: Activity? = null

    private var mPlayerView: ImaVideoView_amg? = null
    private var isPlaying = false
    private var initialSeek: Boolean = true

    /**
     * These lambdas must be set before `setUpVideoViewAndPlay`, which calls the show action, and
     * before any stop, which calls the pause action. Otherwise reading them throws.
     */
    private lateinit var showSpinnerAction: () -> Unit
    private lateinit var hideSpinnerAction: () -> Unit
    private lateinit var onPauseAction: () -> Unit

    fun init(mediaItem: MediaItem, context: Context): AmgInlineVideoPlayer {
        // The previous item's position is saved now, because `buildKey` reads `mediaItem`, which
        // is replaced a few lines below. A player paused by the full-screen button is stopped too.
        if (this.mPlayerView != null) { stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete = false) }

        DockedMediaPlayer.suspendDockedPlayer()

        // Set before the radio check, which reads it.
        this.context = context
        if (radioServiceIsRunning()) { context.stopService(Intent(context, RadioService::class.java)) }

        this.mediaItem = mediaItem
        this.initialSeek = true

        return this
    }

    fun setUpVideoViewAndPlay(
        playerView: ImaVideoView_amg
    ): AmgInlineVideoPlayer {
        this.mPlayerView = playerView
        showSpinnerAction()
        this.isPlaying = true

        // The token path resumes in a listener that posts to `activity`, so `setParentActivity`
        // must have been called for exclusive items.
        if (mediaItem!!.exclusive && BelravelAccountManager.isUserAuthenticated())
            fetchVideoToken()
        else
            configureVideoView()

        return this
    }

    private fun fetchVideoToken() {
        val videoSettings = HashMap<String, String>()
        videoSettings["video_id"] = kalturaEventId

        BelravelAccountManager.getSubscriptionVideoToken(videoSettings, object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(type: AccountRequestType, extra: Any) {
                val data = extra as VideoToken
                Log.d(TAG, "onSuccess() called with: type = [" + type.name + "], extra = [" + data.videoToken + "]")
                // Playback stopped before the token came back leaves nothing to configure.
                activity!!.runOnUiThread { if (mPlayerView != null) configureVideoView(data.videoToken) }
            }

            override fun onFailure(type: AccountRequestType?, response_code: Int, resp: SSOErrorResponse?) {
                Log.d(TAG, "onFailure() called with: type = " + type?.name + ", response_code = " + response_code)
                // Any failure releases the player on the UI thread. A 401 opens the landing page
                // for the exclusive-media feature, a 403 shows the server's error title and
                // message, and other codes only stop playback.
                activity!!.runOnUiThread { stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete = false) }
                when (response_code) {
                    401 -> {
                        activity?.startActivity(BelravelAccountManager.initLandingPage(
                            activity,
                            activity?.resources?.getString(R.string.default_exclusive_media_sso_feature),
                            null,
                            true
                        ))
                    }
                    403 -> {
                        Popup.actionPopup(activity, resp?.errorTitle, resp?.errorMessage, { }, "OK")
                    }
                }
            }
        })
    }

    fun setParentActivity(activity: Activity): AmgInlineVideoPlayer {
        this.activity = activity
        return this
    }

    fun setOnPauseBehavior(behavior : () -> Unit): AmgInlineVideoPlayer {
        this.onPauseAction = behavior
        return this
    }

    fun setShowSpinnerBehavior(behavior: () -> Unit): AmgInlineVideoPlayer {
        showSpinnerAction = behavior
        return this
    }

    fun setHideSpinnerBehavior(behavior: () -> Unit): AmgInlineVideoPlayer {
        hideSpinnerAction = behavior
        return this
    }


    val kalturaEventId: String
        get() = mediaItem!!.video_id

    fun configureVideoView(ksId: String = "") {
        Log.d(TAG, "configureVideoView() called")

        // Controls hide after 2500 ms, show track time and omit the kit's own full-screen button.
        // Full screen is handled by `fullScreenButton` below, which hands the item to
        // `MediaActivity` and pauses the inline view.
        val controls: AMGPlayKitStandardControlsConfigurationModel = AMGControlBuilder()
            .setHideDelay(2500L)
            .setTrackTimeShowing(true)
            .hideFullScreenButton()
            .build()

        mPlayerView!!.player.addStandardControl(controls)
        mPlayerView!!.setVideoPath(kalturaEventId, ksId)

        val fullScreenBtn = mPlayerView!!.fullScreenButton
        fullScreenBtn!!.setOnClickListener {
            MediaActivity.playMediaItem(context, mediaItem, "")
            isPlaying = false
            mPlayerView?.pause()
        }

        // This flag is captured once per `configureVideoView` call, so the saved-position seek
        // runs at most once per configuration, even if the player is prepared again.
        var firstTime = true

        //seek to startPoint
        mPlayerView!!.setOnPreparedListener { player ->
            hideSpinnerAction()
            // This listener calls play only when a saved position exists for the current key. It
            // hides the spinner on every prepare.
            if (mediaItem != null && PreferenceManager.getDefaultSharedPreferences(context).contains(buildKey()) && firstTime) {
                mPlayerView?.seekTo(PreferenceManager.getDefaultSharedPreferences(context).getInt(buildKey(), 0))
                firstTime = false

                isPlaying = true
                mPlayerView?.play()
            }
        }

        mPlayerView!!.setOnCompleteListener { player ->
            stopVideoPlayBackAndReleaseResources(true)
        }
    }

    /**
     * A completed video stores 0, so the next start begins from the top. Otherwise a positive
     * position is rounded and stored (12345.6 becomes 12346). A position of 0 leaves any earlier
     * value untouched.
     */
    fun stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete: Boolean) {
        DLog.v(TAG, "On destroy called for KalturaInlineVideoPlayer +" + mediaItem?.id)

        if (mPlayerView != null) {
            if (isVideoPlaybackComplete) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putInt(buildKey(), 0)
                    .apply()
            } else {
                if (mPlayerView!!.currentPosition > 0) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt(buildKey(), mPlayerView!!.currentPosition)
                        .apply()
                }
            }
        }

        isPlaying = false
        // The pause callback runs on every stop, even when no view was attached.
        onPauseAction()

        mPlayerView?.release()
        mPlayerView = null

        context = null
        mediaItem = null
    }

    fun isPlaying(): Boolean {
        return this.isPlaying
    }

    fun getPlayingMediaItemId(): String? {
        return if (mediaItem != null) mediaItem!!.id else null
    }

    /**
     * The key is the title and id joined with no separator, so title "Match" with id "42" gives
     * "Match42".
     */
    private fun buildKey(): String {
        return if (mediaItem != null) (mediaItem!!.title + mediaItem!!.id)
        else ""
    }

    /**
     * Scans running services for the `RadioService` class name; returns false when there is no
     * context.
     */
    private fun radioServiceIsRunning(): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (RadioService::class.java.name == service.service.className) {
                    return true
                }
            }
        }
        return false
    }
}
