/*
 * Hosts an inline media player that plays one MediaItem, remembers its playback position and works
 * with a background radio service and picture-in-picture. Creation arguments are read in
 * onViewCreated, which then sets up picture-in-picture, attaches the standard controls and starts
 * playback; the player and the other views are looked up lazily from the inflated view, so they
 * must not be touched before the view exists. The saved position lives in default shared
 * preferences, keyed by the item's title followed by its id. It is written when the view is torn
 * down and read back in onResume. Audio focus is requested in onCreate and abandoned in
 * onDestroyView, along with the radio connection and the picture-in-picture receiver.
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
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.streamamg.amg_playkit.models.AMGControlBuilder
import com.belravel.amgvideo.RadioServiceConnection
import com.belravel.common.android.fragment.YinzSupportFragment
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.ProgressSpinner
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.video.VideoPlayerClientInterface
import com.belravel.nba.mobile.video.VideoPlayerHostInterface
import com.belravel.nba.mobile.video.ima.ImaVideoView_amg
import com.belravel.nba.mobileapp.R
import java.lang.ref.WeakReference
import java.net.URL

class AmgPlayerFragment :  YinzSupportFragment(), VideoPlayerClientInterface {


  /**
   * Falls back to "VOD" only when the argument is absent; the newInstance overloads store an empty
   * string, which is kept as is.
   */
  private val analyticsMajor: String by lazy {
    arguments?.getString(KEY_ANALYTICS_MAJOR) ?: "VOD"
  }

  private val analyticsMinor: String by lazy {
    arguments?.getString(KEY_ANALYTICS_MINOR) ?: ""
  }
  private val TAG = "KalturaInlinePlayer"

  /**
   * The cast runs on first access and fails if the hosting activity does not implement
   * VideoPlayerHostInterface.
   */
  private val host: WeakReference<VideoPlayerHostInterface> by lazy {
    WeakReference(activity as VideoPlayerHostInterface)
  }

  private lateinit var mediaItem: MediaItem

  override fun getLayoutId() = R.layout.amg_player_fragment

  companion object {
    const val KEY_MEDIA_ITEM = "kaltura player media item"
    const val KEY_ANALYTICS_MAJOR = "kaltura_player_analytics_major"
    const val KEY_ANALYTICS_MINOR = "kaltura_player_analytics_minor"
    const val KEY_IS_FROM_DOCKED = "is from docked"
    const val KEY_IS_MEDIA_PAUSED = "is media paused"

    /** Creates a new instance of the fragment given a MediaItem object **/
    @JvmStatic
    fun newInstance(mediaItem: MediaItem, isFromDocked: Boolean, isMediaPaused: Boolean) =
      newInstance("","",mediaItem, isFromDocked, isMediaPaused)

    @JvmStatic
    fun newInstance(
      analyticsMajor: String = "",
      analyticsMinor: String = "",
      mediaItem: MediaItem,
      isFromDocked:Boolean,
      isMediaPaused: Boolean) =
    AmgPlayerFragment().apply {
      // Every key is always written, so onViewCreated can read all of them back, even for the
      // overloads that pass empty analytics strings.
      arguments = Bundle().apply {
        putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
        putString(KEY_ANALYTICS_MINOR, analyticsMinor)
        putSerializable(KEY_MEDIA_ITEM, mediaItem)
        putBoolean(KEY_IS_FROM_DOCKED, isFromDocked)
        putBoolean(KEY_IS_MEDIA_PAUSED, isMediaPaused)
      }
    }

    @JvmStatic
    fun newInstance(analyticsMajor: String, mediaItem: MediaItem, isFromDocked: Boolean, isMediaPaused: Boolean) =
      newInstance(analyticsMajor,"",mediaItem, isFromDocked, isMediaPaused)
  }

  /**
   * The listeners are attached on first access, which happens in onViewCreated after mediaItem is
   * assigned, so the callbacks can rely on it being set.
   */
  private val player: ImaVideoView_amg by lazy {
    requireView().findViewById<ImaVideoView_amg>(R.id.player).apply {
      setOnPreparedListener {
        Log.d(TAG, "onPrepared called for: ${mediaItem.title}")
        postHideSpinner()
        // An item created in the paused state is still prepared, and the spinner is hidden, but it
        // is paused as soon as it is ready.
        if(isMediaPaused) {
          player.pause()
        }
      }

      setOnCompleteListener {
        Log.d(TAG, "onComplete called for: ${mediaItem.title}")
        // When a video finishes, the host is asked to supply the next item rather than this
        // fragment looping.
        host.get()!!.onNextVideoRequested()
      }
    }
  }

  private val spinnerFrame: ViewGroup by lazy {
    requireView().findViewById<ViewGroup>(R.id.spinnerFrame)
  }

  private val spinner: ProgressSpinner by lazy {
    requireView().findViewById<ProgressSpinner>(R.id.spinner)
  }

  private val audioManager: AudioManager by lazy {
    requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
  }

  /**
   * Pauses on permanent loss, transient loss or another app's exclusive transient gain; no focus
   * change ever resumes playback.
   */
  private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE) {

      player.pause()
    }
  }

  private var playerInitialized = false
  private var isFromDocked = false
  private var isMediaPaused = false

  private lateinit var pipBroadcastReceiver: BroadcastReceiver

  private val radioConnection: RadioServiceConnection by lazy {
    RadioServiceConnection(requireContext())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestAudioFocusStream(audioManager)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This must run before the first use of player so that the lazy listeners and buildKey find
    // mediaItem set.
    mediaItem = arguments?.get(KEY_MEDIA_ITEM) as MediaItem

    isFromDocked = arguments?.getBoolean(KEY_IS_FROM_DOCKED) ?: false

    isMediaPaused = arguments?.getBoolean(KEY_IS_MEDIA_PAUSED) ?: false

    setupPip(mediaItem)

    val config = AMGControlBuilder()
      .setHideDelay(2500)
      .setTrackTimeShowing(true)
      .hideFullScreenButton()
      .setSubtitlesSelector(true)
      .build()

    player.player.addStandardControl(config)

    playMedia(mediaItem)
  }

  override fun onResume() {
    super.onResume()

    //Seek forward to the last stored playback position if the player is behind it.

    // Before the media is loaded the player keeps the position and seeks once it is ready.
    if (player.currentPosition < getSeekToPosition()) {
      player.seekTo(getSeekToPosition())
    }

    // Taking playback back from the radio may seek to the radio's position and resume, which
    // overrides the stored-position seek above.
    stopRadio()
  }

  override fun populateViews() {
    super.populateViews()

    //showing spinner till the video is prepared
    showSpinner()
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

    if(mediaItem.type == MediaItem.Type.AUDIO) {
      initializeBackgroundRadio()
    }

    // The item's video_id is used as the playback path for both video and audio items.
    player.setVideoPath(mediaItem.video_id)
    player.play()
    initializeBackgroundRadio()
  }

  /**
   * Returns 0 when nothing is stored for this item; a stored float such as 12.7 is truncated to
   * 12.
   */
  private fun getSeekToPosition(): Int {
    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
    if (!sharedPref.all.containsKey(buildKey())) {
      return 0
    }
    val preferenceValue = sharedPref.all[buildKey()]
    return when (preferenceValue) {
      is Float -> preferenceValue.toInt()
      is Number -> preferenceValue.toInt()
      else -> preferenceValue as Int
    }
  }

  /**
   * For example, title "Game" and id 42 give the key "Game42", so two items with the same title
   * and id share a saved position.
   */
  private fun buildKey(): String {
    return mediaItem.title + mediaItem.id
  }

  override fun onStop() {
    super.onStop()
    player.pause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (::pipBroadcastReceiver.isInitialized) {
      requireActivity().unregisterReceiver(pipBroadcastReceiver)
    }
    radioConnection.releaseConnection()
    audioManager.abandonAudioFocus(audioFocusChangeListener)
    cleanup()
  }

  /**
   * Passing true resets the stored position to 0 so the next playback starts from the beginning.
   * Passing false stores the current position only if it is above 0, leaving any earlier value
   * untouched otherwise. The player is released in both cases.
   */
  fun stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete: Boolean) {
    DLog.v(TAG, "On destroy called Kaltura Player +${mediaItem.id}")
    if (player != null) {
      if (isVideoPlaybackComplete) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(buildKey(), 0).apply()
      } else if (player.currentPosition > 0) {
        PreferenceManager.getDefaultSharedPreferences(context)
          .edit()
          .putInt(buildKey(), player.currentPosition)
          .apply()
      }
    }
    player.release()
  }

  private fun showSpinner() {
    if (spinnerFrame != null && spinner != null) {
      spinnerFrame.show()
      spinner.startAnimation()
    }
  }

  private fun hideSpinner() {
    if (spinnerFrame != null && spinner != null) {
      spinner.stopAnimation()
      spinnerFrame.hide()
    }
  }

  private fun postShowSpinner() {
    // requireActivity would throw once the fragment is detached, so a late callback is dropped
    // instead.
    if (!this.isAdded) return
    // Posting to the UI thread lets prepared or playback callbacks from any thread update the
    // spinner views.
    requireActivity().runOnUiThread {
      showSpinner()
    }
  }

  private fun postHideSpinner() {
    if (!this.isAdded) return
    requireActivity().runOnUiThread {
      hideSpinner()
    }
  }

  private fun setupPip(mediaItem: MediaItem) {
    // Audio items get no picture-in-picture, so pipBroadcastReceiver may stay uninitialized, which
    // is why onDestroyView checks it.
    if(mediaItem.type == MediaItem.Type.AUDIO) return
    pipBroadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        if (player.isPlaying) {
          player.pause()
        } else {
          player.play()
        }

        // The parameters are rebuilt after each toggle so the picture-in-picture button shows the
        // icon for the new state.
        setPipParams()
      }
    }

    // RECEIVER_NOT_EXPORTED restricts the receiver to broadcasts from this app, such as the
    // PendingIntent built in setPipParams.
    ContextCompat.registerReceiver(
      requireActivity(),
      pipBroadcastReceiver,
      IntentFilter("com.belravel.action.playpause"),
      ContextCompat.RECEIVER_NOT_EXPORTED
    )

    setPipParams()
  }

  private fun setPipParams() {
    val displayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The source hint is the top-left 16:9 box half the display wide; a 1080-pixel-wide display
    // gives 540 by 303, because 540 × 9 / 16 = 303.75 is truncated by integer division.
    val viewWidth = displayMetrics.widthPixels / 2
    val viewHeight = ((viewWidth * 9) / 16)

    val actions = mutableListOf<RemoteAction>()

    val playPauseIcon = if (player.isPlaying) {
      android.R.drawable.ic_media_pause
    } else {
      android.R.drawable.ic_media_play
    }

    // Using the same request code and FLAG_UPDATE_CURRENT makes repeated calls reuse a single
    // PendingIntent for the play/pause broadcast.
    val playPauseAction = RemoteAction(
      Icon.createWithResource(requireContext(), playPauseIcon),
      "play",
      "playpause",
      PendingIntent.getBroadcast(requireContext(),
        101,
        Intent("com.belravel.action.playpause").setPackage(requireContext().packageName),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    actions.add(playPauseAction)

    requireActivity().setPictureInPictureParams(
      PictureInPictureParams.Builder()
        .setAspectRatio(Rational(16, 9))
        .setSourceRectHint(Rect(0, 0, viewWidth, viewHeight))
        .setActions(actions)
      .build())
  }

  /**
   * Passes the title, and the image URL when one is present, to the radio connection; URL throws
   * if imageURL is non-blank but malformed.
   */
  private fun initializeBackgroundRadio() {
    radioConnection.setTitle(mediaItem.title)
    if(!mediaItem.imageURL.isNullOrBlank()) {
      radioConnection.setBackgroundUrl(URL(mediaItem.imageURL))
    }
  }

  override fun startRadio() {
    initializeBackgroundRadio()
    // Hands the current item and position to the radio service before pausing, so audio continues
    // from the same point.
    radioConnection.start(mediaItem.video_id, player.currentPosition)
    player.pause()
  }

  override fun stopRadio() {
    // A position of -1 or below means the radio has no usable position, so the player is not
    // moved; video resumes only if the radio was playing.
    radioConnection.currentPlaybackPosition {
      if(it.position > -1) player.seekTo(it.position)
      if(it.isPlaying) player.play()
      }
    radioConnection.pause()
  }


  private fun requestAudioFocusStream(audioManager: AudioManager) {
    // Requests permanent media focus with delayed gain allowed, and routes later focus changes to
    // audioFocusChangeListener.
    val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
      setAudioAttributes(AudioAttributes.Builder().run {
        setUsage(AudioAttributes.USAGE_MEDIA)
        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        build()
      })
      setAcceptsDelayedFocusGain(true)
      setOnAudioFocusChangeListener(audioFocusChangeListener)
      build()
    }
    audioManager.requestAudioFocus(audioFocusRequest)
  }

  override fun isAdPlaying() = false
}
