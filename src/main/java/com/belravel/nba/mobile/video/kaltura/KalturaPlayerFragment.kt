/*
 * Plays one media item inline through a Kaltura PlayerViewController and reports its events to an
 * analytics manager and, when the activity implements the host interface, to that activity.
 * Arguments read in onCreate supply the item and analytics strings; onCreateView binds views,
 * builds the analytics manager and registers picture-in-picture controls; populateViews then shows
 * the spinner, attaches listeners and configures the player, fetching a subscription token first
 * for exclusive items. The playback position is kept in default SharedPreferences under a
 * title-plus-id key. It is written when the view is destroyed and read back to seek on READY and
 * on resume. startRadio hands the position to a RadioServiceConnection and pauses video, and
 * stopRadio, run on every resume, copies the radio position back into the player.
 */
package com.belravel.nba.mobile.video.kaltura

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.kaltura.playersdk.KPPlayerConfig
import com.kaltura.playersdk.PlayerViewController
import com.kaltura.playersdk.events.KPErrorEventListener
import com.kaltura.playersdk.events.KPFullScreenToggledEventListener
import com.kaltura.playersdk.events.KPPlayheadUpdateEventListener
import com.kaltura.playersdk.events.KPStateChangedEventListener
import com.kaltura.playersdk.events.KPlayerState
import com.kaltura.playersdk.types.KPError
import com.belravel.amgvideo.RadioServiceConnection
import com.belravel.common.android.fragment.YinzSupportFragment
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.VideoToken
import com.belravel.nba.mobile.media.dockedplayer.DockedMediaPlayer
import com.belravel.nba.mobile.video.VideoPlayerClientInterface
import com.belravel.nba.mobile.video.VideoPlayerHostInterface
import com.belravel.nba.mobileapp.R
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Inline Kaltura video player
 */
class KalturaPlayerFragment : YinzSupportFragment(), VideoPlayerClientInterface,
    KPErrorEventListener,
    KPPlayheadUpdateEventListener,
    KPStateChangedEventListener,
    KPFullScreenToggledEventListener {

    private val TAG = "KalturaInlinePlayer"
    private var playerInitialized = false

    companion object {

        /**
         * Argument keys read back in onCreate; the media item key must be present, the two
         * analytics keys may be absent.
         */
        const val KEY_MEDIA_ITEM = "kaltura player media item"
        const val KEY_ANALYTICS_MAJOR = "kaltura_player_analytics_major"
        const val KEY_ANALYTICS_MINOR = "kaltura_player_analytics_minor"


        /**
         * Creates a player fragment that play the mediaItem
         *  same as calling newInstance("", "", mediaItem)
         */
        @JvmStatic
        fun newInstance(mediaItem: MediaItem): KalturaPlayerFragment {
            return newInstance("", "", mediaItem)
        }

        /**
         * Creates a player fragment that play the mediaItem
         * @param analyticsMajor value for Analytics Major
         *  same as calling newInstance(analyticsMajor, "", mediaItem)
         */
        @JvmStatic
        fun newInstance(analyticsMajor: String, mediaItem: MediaItem): KalturaPlayerFragment {
            return newInstance(analyticsMajor, "", mediaItem)
        }

        /**
         * Creates a player fragment that play the mediaItem
         * @param analyticsMajor value for Analytics Major
         * @param analyticsMinor value for Analytics Minor
         */
        @JvmStatic
        fun newInstance(
            analyticsMajor: String = "",
            analyticsMinor: String = "",
            mediaItem: MediaItem
        ): KalturaPlayerFragment {

            // The item goes into fragment arguments, so onCreate can rebuild mediaItem when the
            // system recreates the fragment.
            val fragment = KalturaPlayerFragment()
            val args = Bundle()
            args.putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
            args.putString(KEY_ANALYTICS_MINOR, analyticsMinor)
            args.putSerializable(KEY_MEDIA_ITEM, mediaItem)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Weak so the fragment does not keep the activity alive; it stays null when the activity does
     * not implement the host interface, and each host call checks that first.
     */
    private var host: WeakReference<VideoPlayerHostInterface>? = null
    /**
     * These defaults survive only when the argument keys are absent; newInstance always stores
     * strings, so newInstance(mediaItem) leaves analyticsMajor as an empty string rather than
     * "VOD".
     */
    private var analyticsMajor = "VOD"
    private var analyticsMinor = ""
    private lateinit var spinner: ProgressSpinner
    private lateinit var mediaItem: MediaItem
    private lateinit var spinnerFrame: ViewGroup
    lateinit var player: PlayerViewController
    lateinit var analyticsmanager:KalturaAnalyticsmanager
    private var pipBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Lazy, so requireContext runs on first use (playMedia, stopRadio from onResume, or
     * onDestroyView), when the fragment is already attached.
     */
    private val radioConnection by lazy {
        RadioServiceConnection(requireContext(), kalturaServerUrl, kalturaPartnerId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is VideoPlayerHostInterface) {
            host = WeakReference(activity as VideoPlayerHostInterface)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get returns null for a missing key, so the cast runs only when the key was stored.
        if (arguments?.get(KEY_ANALYTICS_MAJOR) != null)
            analyticsMajor = arguments?.get(KEY_ANALYTICS_MAJOR) as String
        if (arguments?.get(KEY_ANALYTICS_MINOR) != null)
            analyticsMinor = arguments?.get(KEY_ANALYTICS_MINOR) as String
        // Throws if the arguments or the media item are missing; every later method relies on
        // mediaItem being set here.
        mediaItem = arguments!!.get(KEY_MEDIA_ITEM)!! as MediaItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.kaltura_player_fragment, container, false)
        player = v.findViewById(R.id.player)
        spinnerFrame = v.findViewById(R.id.spinnerFrame)
        spinner = v.findViewById(R.id.spinner)
        // Needs the player bound just above; the playhead and state callbacks use this manager, so
        // it must exist before populateViews attaches the listeners.
        analyticsmanager = KalturaAnalyticsmanager(player, analyticsMajor, analyticsMinor)
        // Registers the play/pause receiver that onDestroyView unregisters.
        setupPip(mediaItem)
        return v
    }

    override fun onResume() {
        super.onResume()
        // mediaControl can be null before a configuration has loaded; a duration of 0 then skips
        // the seek.
        val duration = if (player.mediaControl != null) {
            player.mediaControl.duration
        } else {
            0
        }
        if (duration > 0) {
            // Only seeks forward. With a saved 30 s and current time 12 s it seeks to 30; at 45 s
            // it does nothing.
            if (player.currentPlaybackTime < seekToPosition) {
                player.mediaControl.seek(seekToPosition)
            }
        }
        // Pulls any position and play state back from the radio service into the video player.
        stopRadio()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun populateViews() {
        super.populateViews()
        // Order matters: listeners are attached in configureVideoView before setUpPlayer starts
        // loading, so the first state events reach this fragment.
        showSpinner()
        configureVideoView()
        setUpPlayer()
    }

    fun setUpPlayer() {
        // Only an exclusive item with a signed-in user takes the token path; all other items,
        // including exclusive ones for signed-out users, are configured with no KS.
        if (mediaItem.exclusive && BelravelAccountManager.isUserAuthenticated()) {
            fetchVideoToken()
        } else {
            setUpKPPlayerConfig()
        }
    }


    override fun getAnalyticsMajorString(): String {
        return super.getAnalyticsMajorString()
    }

    override fun getAnalyticsMinorString(): String {
        return super.getAnalyticsMinorString()
    }


    override fun cleanup() {
        Log.d(TAG, "cleanup() called for media: ${mediaItem.title}")
        stopVideoPlayBackAndReleaseResources(false)
    }

    override fun pictureInPictureModeChanged(isPicInPic: Boolean) {
    }

    override fun playMedia(item: MediaItem) {
        postShowSpinner()
        mediaItem = item
        initializeBackgroundRadio()
        setUpPlayer()
    }


    override fun isAdPlaying(): Boolean {
        return false
    }

    val kalturaServerUrl: String
        get() = requireContext().getString(R.string.kaltura_server_url)

    val kalturaConfId: String
        get() {
            // Falls back to the app-wide ui conf id resource when the item has none.
            var confId = mediaItem.video_confId
            if (TextUtils.isEmpty(confId)) {
                confId = requireContext().getString(R.string.kaltura_ui_conf_id)
            }
            return confId
        }

    val kalturaPartnerId: String
        get() = requireContext().getString(R.string.kaltura_partner_id)

    val kalturaEventId: String
        get() = mediaItem.video_id

    private fun fetchVideoToken() {
        // The token request sends an empty parameter map.
        val videoRequestParams = HashMap<String, Any?>()
        BelravelAccountManager.getSubscriptionVideoToken(videoRequestParams, object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(type: AccountRequestType, extra: Any) {
                val token = extra as VideoToken
                Log.d(TAG, "onSuccess() called with: type = [${type.name}]")
                // The token may arrive off the main thread, so the player is configured on the UI
                // thread; once the user has left the screen there is no activity and nothing to do.
                activity?.runOnUiThread { setUpKPPlayerConfig(token.videoToken) }
            }

            override fun onFailure(type: AccountRequestType?, response_code: Int, response: SSOErrorResponse?) {
                // No configuration is created: the spinner goes and the server's error is shown.
                Log.d(TAG, "onFailure() called with: type = ${type?.name}, response_code = $response_code")
                activity?.runOnUiThread { hideSpinner() }
                Popup.actionPopup(activity, response?.errorTitle,
                    response?.errorMessage ?: context?.getString(R.string.subscription_check_refused), { }, "OK")
            }
        })
    }

    fun configureVideoView() {
        Log.d(TAG, "configureVideoView() called")
        this.player.loadPlayerIntoActivity(getActivity())
        this.player.setOnKPErrorEventListener(this)
        this.player.setOnKPPlayheadUpdateEventListener(this)
        this.player.setOnKPFullScreenToggledEventListener(this)
        this.player.setOnKPStateChangedEventListener(this)
    }

    fun setUpKPPlayerConfig(ksId: String = "") {
        val kpConfiguration = KPPlayerConfig(
            this.kalturaServerUrl, this.kalturaConfId, this.kalturaPartnerId
        ).setEntryId(this.kalturaEventId)
        // The id is passed on even when empty, the default used by the non-token path.
        DockedMediaPlayer.ksId = ksId
        // A KS is set only for a non-empty token.
        if (!TextUtils.isEmpty(ksId)) {
            kpConfiguration.setKS(ksId)
        }
        // Autoplay starts playback as soon as the entry loads, which then drives the READY
        // handling below.
        kpConfiguration.setAutoPlay(true)
        this.player.initWithConfiguration(kpConfiguration)
    }

    override fun onKPlayerError(playerViewController: PlayerViewController?, error: KPError?) {
        Log.d(TAG, "onKPlayerError() called with: error code = ${error!!.errorCode}, error message = ${error.errorMsg}")
    }

    override fun onKPlayerPlayheadUpdate(playerViewController: PlayerViewController?, currentTimeMilliSeconds: Long) {
        analyticsmanager.playHeadUpdated(currentTimeMilliSeconds)
    }

    override fun onKPlayerStateChanged(
        playerViewController: PlayerViewController?,
        state: KPlayerState?
    ) {
        Log.d(TAG, "configureVideoView() called with:, state = $state")
        analyticsmanager.playStateChangedEvent(state ?: KPlayerState.UNKNOWN)
        // READY hides the spinner and seeks to the saved position, but only when a saved key
        // exists for this item.
        if (state == KPlayerState.READY) {
            postHideSpinner()
            // Preferences need a context; after detach the seek is skipped.
            if (context == null) return
            if (PreferenceManager.getDefaultSharedPreferences(context).contains(buildKey()) && playerViewController != null) {
                val control = playerViewController.mediaControl
                control?.seek(seekToPosition)
            }
        }

        // On ENDED the host decides through onMediaCompleted whether to request the next video.
        if (host != null && state == KPlayerState.ENDED && host!!.get()!!.onMediaCompleted()) {
            host!!.get()!!.onNextVideoRequested()
        }
    }

    /**
     * In seconds; saved values are whole milliseconds from putInt, so 83700 gives 83.7; Float and
     * other Number values are truncated to Int, and a missing key gives 0.0.
     */
    private val seekToPosition: Double
        get() =
            (if (PreferenceManager.getDefaultSharedPreferences(context).all.containsKey(buildKey())) {
                val value = PreferenceManager.getDefaultSharedPreferences(context).all[buildKey()]
                when (value) {
                    is Float -> value.toInt()
                    is Int -> value
                    is Number -> value.toInt()
                    else -> value as Int
                }
            } else 0).toDouble() / 1000.0

    override fun onKPlayerFullScreenToggled(
        playerViewController: PlayerViewController?,
        isFullscreen: Boolean
    ) {
        if (host != null) {
            // Forwards the Kaltura fullscreen toggle to the host so it can change its own layout.
            host!!.get()!!.fullScreenAction(isFullscreen)
        }
    }


    /**
     * Key is title followed by id, e.g. title "Highlights" and id "42" give "Highlights42".
     */
    private fun buildKey(): String {
        return mediaItem.title + mediaItem.id
    }

    override fun onStop() {
        super.onStop()
        // Pauses on stop; the position is saved only when the view is destroyed.
        player.mediaControl?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the picture-in-picture receiver and releases the radio connection, then
        // cleanup saves the position and releases the player.
        pipBroadcastReceiver?.let { requireActivity().unregisterReceiver(it) }
        radioConnection.releaseConnection()
        cleanup()
    }

    fun stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete: Boolean) {
        DLog.v(TAG, "On destroy called Kaltura Player +${mediaItem.id}")

        // true resets the saved position to 0; false saves only a positive time, so a time of 0
        // leaves an earlier saved value unchanged.
        if (isVideoPlaybackComplete) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                buildKey(), 0
            ).apply()
        } else {
            if (player.currentPlaybackTime > 0) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                    buildKey(), (player.currentPlaybackTime * 1000).toInt()
                ).apply()
            }
        }
        // Called after the preference write, which reads player.currentPlaybackTime first.
        player.releaseAndSavePosition()
    }

    private fun showSpinner() {
        spinnerFrame.show()
        spinner.startAnimation()
    }

    private fun hideSpinner() {
        spinner.stopAnimation()
        spinnerFrame.hide()
    }

    private fun postShowSpinner() {
        // requireActivity would throw when not added, so these posts are dropped in that case.
        if (!isAdded) return
        requireActivity().runOnUiThread {
            showSpinner()
        }
    }

    private fun postHideSpinner() {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            hideSpinner()
        }
    }


    private fun setupPip(mediaItem: MediaItem) {
        // Audio items get no picture-in-picture controls; for others the receiver toggles playback
        // and then rebuilds the params so the icon matches the new state.
        if (mediaItem.type != MediaItem.Type.AUDIO) {
            pipBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (player.mediaControl.isPlaying) {
                        player.mediaControl.pause()
                    } else {
                        player.mediaControl.start()
                    }
                    setPipParams()
                }
            }
            ContextCompat.registerReceiver(
                requireActivity(), pipBroadcastReceiver, IntentFilter("com.belravel.action.playpause"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            setPipParams()
        }
    }

    private fun setPipParams() {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Source hint is half the screen width at 16:9, e.g. 1080 px wide gives 540 × 303 after
        // integer division.
        val width = metrics.widthPixels / 2
        val height = width * 9 / 16
        val actions: MutableList<RemoteAction> = ArrayList()
        val title = "play"
        // The single action shows a pause icon while playing and a play icon otherwise, and its
        // broadcast reaches the receiver registered in setupPip.
        actions.add(
            RemoteAction(
                Icon.createWithResource(
                    requireContext(),
                    if (player.mediaControl?.isPlaying ?: false) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
                ), title, "playpause",
                PendingIntent.getBroadcast(
                    requireContext(),
                    101,
                    Intent("com.belravel.action.playpause").setPackage(requireContext().packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )
        requireActivity().setPictureInPictureParams(
            PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9))
                .setSourceRectHint(Rect(0, 0, width, height)).setActions(actions).build()
        )
    }

    private fun initializeBackgroundRadio() {
        radioConnection.setTitle(mediaItem.title)
        // A background image is set only for a non-blank URL.
        if (!mediaItem.imageURL.isNullOrBlank()) {
            radioConnection.setBackgroundUrl(URL(mediaItem.imageURL))
        }
    }

    override fun startRadio() {
        initializeBackgroundRadio()
        // Playback time in seconds is sent in milliseconds, e.g. 12.5 s becomes 12500, and video
        // pauses once the radio starts.
        radioConnection.start(mediaItem.video_id, (player.currentPlaybackTime * 1000).toLong())
        player.mediaControl.pause()
    }

    override fun stopRadio() {
        radioConnection.currentPlaybackPosition {
            // A negative radio position means nothing to restore; otherwise milliseconds become
            // seconds for the seek, and video resumes only if the radio was playing.
            if (it.position > -1)
                player.mediaControl?.seek((it.position.toDouble() / 1000.0))
            if (it.isPlaying)
                player.mediaControl?.start()
        }
        // The radio is paused once the position request has been made.
        radioConnection.pause()
    }

}
