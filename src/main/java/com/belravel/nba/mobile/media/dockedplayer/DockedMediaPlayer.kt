/*
 * A singleton that builds the small docked player shown inside a menu activity for three kinds of
 * media: audio driven by the shared audio manager, video from the item's m3u8Uri in an
 * ImaVideoView, and media played through ImaVideoView_amg. Each builder inflates a layout and
 * wires play/pause, close and tap-to-expand handlers. These handlers record their state in shared
 * flags such as the show flags and isDockedVideoPlaying, so the host can later restore, suspend or
 * tear down the dock. Playback positions persist in default SharedPreferences under a key of the
 * item's title plus id; they are written on close, expand or completion and read back when a
 * player is prepared. dockedMediaItem must be set before any builder runs, and a
 * ProgressReportingThread polls the video view to send quarter-progress analytics.
 */
package com.belravel.nba.mobile.media.dockedplayer

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.kaltura.playersdk.utils.LogUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.belravel.common.android.analytics.AdobeManager
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.bus.events.DockedPlayerActiveEvent
import com.belravel.common.android.media.DockedPlayerManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioService
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.AmgInlineVideoPlayer
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioManager
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer
import com.belravel.nba.mobile.video.ima.ImaVideoAutoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.ImaVideoView_amg
import com.belravel.nba.mobile.video.kaltura.AmgPlayerFragment
import com.belravel.nba.mobileapp.R

import java.io.IOException

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * As an object, every field below is process-wide and outlives any single activity, which is what
 * lets a new activity rebuild the dock with the same item, flags and autoplay choice.
 */
object DockedMediaPlayer : DockedPlayerManager {

    /**
     * Item shown by whichever dock is active; being lateinit, any builder, buildKey() or
     * homeButtonPressed called before an item is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dockedMediaItem: MediaItem
    /**
     * Copied onto every item the audio observer receives, so it must be assigned before
     * getAudioDockedView's observer fires.
     */
    lateinit var sourceListPath : String

    /**
     * The shared audio player seen through its manager interface; its LiveData values drive the
     * audio dock's title, artwork and play/pause icon.
     */
    val ycAudioManager: YCAudioManager = YCAudioPlayer

    val cookieMap = HashMap<String, String>()

    //video item
    var videoPlayerView: ImaVideoView? = null
    // whether docked media resumes playback on its own
    internal var videoPlayerAutoPlay = true

    //Kaltura item
    var kalturaPlayer : ImaVideoView_amg? = null
    lateinit var ksId : String

    private val observer = object : DefaultLifecycleObserver {}

    //flags for restoring media on return to activity
    var isDockedVideoPlaying = false
    /**
     * Show flags tell the host which dock to rebuild; the audio close button clears both the audio
     * and the video flag.
     */
    var showAudioDockedPlayer = false
    var showVideoDockedPlayer = false
    var dockedPlayerView : View? = null

    /**
     * saveKalturaMediaLastKnownPosition only saves the position and releases the player while this
     * is true, so it must still be true when that method is called.
     */
    var showKalturaDockedPlayer = false
    /**
     * Ended through AnalyticsManager.endPageView and reset to null when the video dock is closed;
     * nothing in this object assigns it.
     */
    var analyticsPageViewKeyString : String? = null

    /**
     * Builds the audio dock; title and artwork are filled by the audioMediaItem observer rather
     * than here, so they appear once the LiveData has a value and update whenever the audio player
     * moves to another item.
     */
    override fun getAudioDockedView(context: Context, parent: ViewGroup): View {
        // Radio playback is stopped through DockedKalturaPlayer before the audio dock is built, so
        // the two do not play together.
        DockedKalturaPlayer.stopRadioService(context)

        val dockedAudioPlayer = LayoutInflater.from(context).inflate(R.layout.docked_audio_player, parent, false)
        val audioItemImage = dockedAudioPlayer.findViewById<ImageView>(R.id.audio_item_image)
        val audioItemTitle = dockedAudioPlayer.findViewById<FontTextView>(R.id.audio_item_title)
        val closeButton = dockedAudioPlayer.findViewById<ImageView>(R.id.close_button)
        val playPauseButton = dockedAudioPlayer.findViewById<ImageView>(R.id.audio_play_pause_button)

        setupLifecycleObserver(dockedAudioPlayer)

        (context as? AppCompatActivity)?.lifecycle?.addObserver(observer)
        // An audio dock means no docked video is playing, which keeps suspend and release logic
        // from acting on an old video view.
        isDockedVideoPlaying = false

        // The context must be a YinzMenuActivity; any other context makes this cast throw before
        // any listener is set.
        val owner: LifecycleOwner = context as YinzMenuActivity

        // The observer is bound to the activity's lifecycle, so it stops delivering when the
        // activity is destroyed; null items are ignored and leave the last title shown. Those of
        // an earlier dock in this activity are removed first, as they hold its detached views.
        ycAudioManager.audioMediaItem.removeObservers(owner)
        ycAudioManager.playPauseState.removeObservers(owner)
        ycAudioManager.audioMediaItem.observe(owner, Observer { nextMediaItem ->
            if(nextMediaItem != null){

                dockedMediaItem = nextMediaItem
                dockedMediaItem.sourceListPath = this.sourceListPath

                // Artwork falls back from thumbUrl to imageURL to fullImageUrl and finally to a
                // generic audio bitmap; for example, an item with an empty thumbUrl but a set
                // imageURL loads imageURL.
                if (!nextMediaItem.thumbUrl.isNullOrEmpty()) {
                    Picasso.get().load(nextMediaItem.thumbUrl).into(audioItemImage)
                } else if (!nextMediaItem.imageURL.isNullOrEmpty()) {
                    Picasso.get().load(nextMediaItem.imageURL).into(audioItemImage)
                }else if (!nextMediaItem.fullImageUrl.isNullOrEmpty()) {
                    Picasso.get().load(nextMediaItem.fullImageUrl).into(audioItemImage)
                }else {
                    audioItemImage.setImageBitmap(MediaIconFactory.getGenericBitmap(context, MediaItem.Type.AUDIO))
                }

                audioItemTitle.text = nextMediaItem.title
                // Selecting the title is what lets a marquee-ellipsized TextView scroll a long
                // title.
                audioItemTitle.isSelected = true
                audioItemTitle.contentDescription = context.getString(R.string.acc_media_player_media_item_title) +" "+ nextMediaItem.title

            }
        })

        // Runs only when the audio manager already holds a media player; otherwise the icon waits
        // for playPauseState to emit.
        ycAudioManager.audioMediaPlayer.value?.let{
            if (ycAudioManager.isAudioPlaying()) {
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
            } else {
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
            }
        }

        // Posts an inactive event on RxBus, stops and releases audio, empties the parent container
        // and clears both show flags, so the host will not rebuild either dock.
        closeButton.setOnClickListener {
            RxBus.getInstance().post(DockedPlayerActiveEvent(false))
            ycAudioManager.stopAudioPlayBackAndReleaseResources(false)
            parent.removeAllViews()
            showAudioDockedPlayer = false
            showVideoDockedPlayer = false
        }

        // A true state shows the play icon and false the pause icon; the !! throws if the LiveData
        // ever posts null.
        ycAudioManager.playPauseState.observe(owner, Observer {
            if(it!!){
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
            }else{
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
            }
        })

        // Other players are stopped only when audio is about to start, so pausing never touches
        // them; the manager then toggles playback itself, or, with no player left for the item (it
        // went to the radio), plays it again from its saved position.
        playPauseButton.setOnClickListener {
            if(!ycAudioManager.isAudioPlaying()){
                stopOtherPlaybackServices(context)
            }
            if (ycAudioManager.audioMediaPlayer.value == null) YCAudioPlayer.playMediaItem(context, dockedMediaItem)
            else ycAudioManager.playPauseDefaultAction()
        }

        // Expanding leaves the dock attached and playing and passes a restoration flag so the full
        // player can take over the same audio item.
        dockedAudioPlayer.setOnClickListener {
            val expandAudioPlayerIntent = Intent(context, ImaVideoAutoPlayerActivity::class.java).apply {
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, dockedMediaItem)
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_MENU_MAJOR, "POD")
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_MENU_MINOR, dockedMediaItem.id)
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_AUDIO_RESTORATION, true)
            }
            context.startActivity(expandAudioPlayerIntent)
            (context as YinzMenuActivity).overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        return dockedAudioPlayer
    }

    /**
     * Dock Video
     */
    override fun getVideoDockedView(context: Context, parent: ViewGroup): View {

        // Builds the video dock around a fresh ImaVideoView; nothing plays until the URI is
        // prepared, and the position restore, autoplay and progress thread all start from the
        // prepared listener.
        val dockedVideoPlayer = LayoutInflater.from(context).inflate(R.layout.docked_video_player, parent, false)
        val videoPlayerContainerLayout =
            dockedVideoPlayer.findViewById<LinearLayout>(R.id.video_player_container)
        val videoItemTitle = dockedVideoPlayer.findViewById<FontTextView>(R.id.video_item_title)
        val closeButton = dockedVideoPlayer.findViewById<ImageView>(R.id.close_button)
        val playPauseButton = dockedVideoPlayer.findViewById<ImageView>(R.id.video_play_pause_button)

        setupLifecycleObserver(dockedVideoPlayer)

        //retaining video state logic
        (videoPlayerView?.parent as? ViewGroup)?.run {
            // A View may have only one parent, so a player view still attached to an earlier dock
            // is removed and dropped before a new one is made.
            removeView(videoPlayerView)
            videoPlayerView = null
        }

        val newVideoPlayerView = ImaVideoView(context)
        videoPlayerView = newVideoPlayerView
        newVideoPlayerView.apply {
            // With its controls disabled, the video surface is hidden from accessibility services;
            // the title and buttons carry their own descriptions.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            disableControlls()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // followRedirects runs the block on the IO dispatcher, and post moves setVideoURI back
            // to the view's UI thread.
            followRedirects {
                post { setVideoURI(Uri.parse(dockedMediaItem.m3u8Uri)) }
            }
        }

        videoPlayerView!!.setOnPreparedListener { mediaPlayer ->
            if (!dockedMediaItem.live_event) {
                // Live events skip the restore; with no saved key the default is 1, so a
                // first-time item seeks to 1 ms, while a completed item, saved as 0, starts from
                // the beginning.
                val restorePos = PreferenceManager.getDefaultSharedPreferences(context).getInt(buildKey(), 1)
                newVideoPlayerView.seekTo(restorePos)
            }

            if (videoPlayerAutoPlay) {
                newVideoPlayerView.start()
                isDockedVideoPlaying = true
            }
            // startReportThread replaces any running thread, then onSeekComplete aligns the next
            // milestone with the restored position; for example, a restore at 60% sets the next
            // report to 75.
            startReportThread()
            reportThread?.onSeekComplete()

            Picasso.get().load(if (videoPlayerAutoPlay) R.drawable.icon_pause_small else R.drawable.icon_play_small)
                .into(playPauseButton)
            playPauseButton.contentDescription = context.getString(
                if (videoPlayerAutoPlay) R.string.acc_audio_actiivty_pause else R.string.acc_audio_activity_play)
            isDockedVideoPlaying = videoPlayerAutoPlay
        }

        // Saving 0 makes the next dock of this item start over; the view is paused and VOD_100 is
        // registered here because the progress thread never reports at or above 100%.
        videoPlayerView!!.setOnCompletionListener { mediaPlayer ->
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(buildKey(), 0).apply()
            videoPlayerView!!.pause()

            isDockedVideoPlaying = false
            AdobeManager.trackHeartbeatVideoComplete()
            registerAnalyticsAction(AnalyticsAction.ActionType.VOD_100)

            Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
            playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
        }

        videoPlayerContainerLayout.addView(videoPlayerView)

        // saveVideoLastKnownPosition returns early unless showVideoDockedPlayer is true and reads
        // the live player, so it must run before the flag is cleared and before stopPlayback.
        closeButton.setOnClickListener {
            RxBus.getInstance().post(DockedPlayerActiveEvent(false))

            parent.removeAllViews()
            saveVideoLastKnownPosition(context)

            if (AnalyticsManager.hasCurrentSession()) {
                AnalyticsManager.endPageView(analyticsPageViewKeyString)
                analyticsPageViewKeyString = null
            }
            AdobeManager.trackHeartbeatVideoUnload()

            showVideoDockedPlayer = false
            videoPlayerView!!.stopPlayback()
            videoPlayerView = null
        }

        // Icon, playback and isDockedVideoPlaying are flipped together; copying the result into
        // videoPlayerAutoPlay makes a later rebuild keep the user's play or pause choice.
        playPauseButton.setOnClickListener {
            if(isDockedVideoPlaying){
                Picasso.get().load(R.drawable.icon_play_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
                videoPlayerView!!.pause()
            }else{
                stopOtherPlaybackServices(context)
                videoPlayerView!!.start()
                Picasso.get().load(R.drawable.icon_pause_small).into(playPauseButton)
                playPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
            }
            isDockedVideoPlaying = !isDockedVideoPlaying
            videoPlayerAutoPlay = isDockedVideoPlaying // auto play determined by user after this point
        }

        videoItemTitle.text = dockedMediaItem.title
        videoItemTitle.contentDescription = context.getString(R.string.acc_media_player_media_item_title) +" "+ dockedMediaItem.title

        // Expanding tears the dock down in the same order as close, saving the position first, and
        // passes the paused state so the full player can open paused.
        dockedVideoPlayer.setOnClickListener {

            parent.removeAllViews()
            saveVideoLastKnownPosition(context)
            showVideoDockedPlayer = false
            videoPlayerView!!.stopPlayback()

            val expandVideoPlayerIntent =
                Intent(context, ImaVideoAutoPlayerActivity::class.java).apply {
                    putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, dockedMediaItem)
                    putExtra(ImaVideoAutoPlayerActivity.EXTRA_MENU_MAJOR, "VOD")
                    putExtra(ImaVideoAutoPlayerActivity.EXTRA_MENU_MINOR, dockedMediaItem.id)
                    putExtra(ImaVideoAutoPlayerActivity.EXTRA_VIDEO_FROM_DOCK, true)
                    putExtra(AmgPlayerFragment.KEY_IS_MEDIA_PAUSED, !isDockedVideoPlaying)
                }

            context.startActivity(expandVideoPlayerIntent)
            (context as YinzMenuActivity).overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        return dockedVideoPlayer
    }

    /**
     * The preference key is the title joined with the id; for example, title "Recap" and id "42"
     * give "Recap42". Both video docks share this key.
     */
    private fun buildKey(): String {
        return dockedMediaItem.title+dockedMediaItem.id
    }

    /**
     * Builds the dock for ImaVideoView_amg; isDockedVideoPlaying is seeded from
     * videoPlayerAutoPlay so the play/pause button acts correctly before the player is prepared.
     */
    override fun getDockedKalturaPlayer(context: Activity, parent: ViewGroup): View {
        isDockedVideoPlaying = videoPlayerAutoPlay
        DockedKalturaPlayer.stopRadioService(context)
        val dockedKalturaPlayer: View = LayoutInflater.from(context).inflate(R.layout.docked_video_player, parent, false)
        val dockedKalturaPlayerContainer: LinearLayout = dockedKalturaPlayer.findViewById(R.id.video_player_container)
        val dockedKalturaPlayerTitle: TextView = dockedKalturaPlayer.findViewById(R.id.video_item_title)
        val dockedKalturaPlayerCloseButton: ImageView = dockedKalturaPlayer.findViewById(R.id.close_button)
        val dockedKalturaPlayerPlayPauseButton: ImageView = dockedKalturaPlayer.findViewById(R.id.video_play_pause_button)

        // Any previous player reference is dropped so the new view below is the only one this
        // object drives.
        if (kalturaPlayer != null) {
            Log.d("DOCKED_PLAYER","kaltura player exists")
            dockedKalturaPlayerContainer.removeAllViews()
            kalturaPlayer = null
        }

        kalturaPlayer = ImaVideoView_amg(context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dockedKalturaPlayerContainer.addView(kalturaPlayer)

        // The container background shows the item's image behind the player: imageURL, else
        // fullImageUrl, else a generic bitmap for the item's type, which is also used when loading
        // fails.
        var imageURL : String? = dockedMediaItem.imageURL
        if(imageURL == null || imageURL.isEmpty()) imageURL = dockedMediaItem.fullImageUrl

        val placeholderBitmap = MediaIconFactory.getGenericBitmap(dockedKalturaPlayerContainer.context, dockedMediaItem.type)

        if (imageURL.isNullOrEmpty()) {
            val defaultVideoPlaceholderDrawable = BitmapDrawable(dockedKalturaPlayerContainer.context.resources, placeholderBitmap)
            dockedKalturaPlayerContainer.background = defaultVideoPlaceholderDrawable
        }
        else {
            val dockedKalturaPlayerTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    dockedKalturaPlayerContainer.background =
                        BitmapDrawable(dockedKalturaPlayerContainer.context.resources, bitmap)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    dockedKalturaPlayerContainer.background =
                        BitmapDrawable(dockedKalturaPlayerContainer.context.resources, placeholderBitmap)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            Picasso.get().load(imageURL).into(dockedKalturaPlayerTarget)
        }
        // The item's video_id is handed to the player as its path.
        kalturaPlayer!!.setVideoPath(dockedMediaItem.video_id)

        // Prepared may fire more than once; only the first time seeks and applies autoplay, so
        // later prepares do not undo a pause or play chosen by the user.
        var isFirstTime = true
        kalturaPlayer!!.setOnPreparedListener {
            if (isFirstTime) {
                // Seeks only when a position was saved for this item; getLastPLayPosition converts
                // whatever number type was stored.
                if (PreferenceManager.getDefaultSharedPreferences(context).contains(buildKey())) {
                    kalturaPlayer?.seekTo(getLastPLayPosition(context))
                }

                if (videoPlayerAutoPlay) kalturaPlay()
                else kalturaPause()
                Log.d("KHONGOR","amg prepared")
                Log.d("KHONGOR","Player was playing=$videoPlayerAutoPlay")
                Picasso.get().load(if (videoPlayerAutoPlay) R.drawable.icon_pause_small else R.drawable.icon_play_small).into(dockedKalturaPlayerPlayPauseButton)
                dockedKalturaPlayerPlayPauseButton.contentDescription = context.getString(
                    if (videoPlayerAutoPlay) R.string.acc_audio_actiivty_pause else R.string.acc_audio_activity_play)
                isFirstTime = false
            }
        }

        // Saving 0 makes the next dock of this item start from the beginning.
        kalturaPlayer!!.setOnCompleteListener {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(buildKey(), 0).apply()

            isDockedVideoPlaying = false

            Picasso.get().load(R.drawable.icon_play_small).into(dockedKalturaPlayerPlayPauseButton)
            dockedKalturaPlayerPlayPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
        }
        LogUtils.enableDebugMode()
        LogUtils.enableWebViewDebugMode()
        WebView.setWebContentsDebuggingEnabled(true)

        // The position is saved and the player released while showKalturaDockedPlayer is still
        // true, because the save method skips everything once the flag is false.
        dockedKalturaPlayerCloseButton.setOnClickListener {
            RxBus.getInstance().post(DockedPlayerActiveEvent(false))

            saveKalturaMediaLastKnownPosition(context)

            showKalturaDockedPlayer = false
            kalturaPlayer  = null
            parent.removeAllViews()
        }

        // Unlike the video dock, isDockedVideoPlaying is flipped inside kalturaPause and
        // kalturaPlay rather than here.
        dockedKalturaPlayerPlayPauseButton.setOnClickListener {
            if(isDockedVideoPlaying){
                Picasso.get().load(R.drawable.icon_play_small).into(dockedKalturaPlayerPlayPauseButton)
                dockedKalturaPlayerPlayPauseButton.contentDescription = context.getString(R.string.acc_audio_activity_play)
                kalturaPause()
            }else{
                stopOtherPlaybackServices(context)
                kalturaPlay()
                Picasso.get().load(R.drawable.icon_pause_small).into(dockedKalturaPlayerPlayPauseButton)
                dockedKalturaPlayerPlayPauseButton.contentDescription = context.getString(R.string.acc_audio_actiivty_pause)
            }
        }

        dockedKalturaPlayerTitle.text = dockedMediaItem.title

        // Expanding saves and releases the player first, then opens the full player with the
        // paused state; the analytics extras here use different keys from the video dock's.
        dockedKalturaPlayer.setOnClickListener {
            saveKalturaMediaLastKnownPosition(context)

            showKalturaDockedPlayer = false
            parent.removeAllViews()

            val intent = Intent(context, ImaVideoAutoPlayerActivity::class.java).apply {
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_MEDIA_ITEM, dockedMediaItem)
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MAJOR, "VOD")
                putExtra(ImaVideoAutoPlayerActivity.EXTRA_ANALYTICS_MINOR, dockedMediaItem.id)
                putExtra(AmgPlayerFragment.KEY_IS_MEDIA_PAUSED, !isDockedVideoPlaying)
            }

            context.startActivity(intent)
            (context as YinzMenuActivity).overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }

        return dockedKalturaPlayer
    }

    /**
     * Returns 0 when no position is saved; otherwise it reads through the preferences map so that
     * a stored Float or other Number is truncated to an Int, for example 12345.7f gives 12345.
     */
    private fun getLastPLayPosition(context: Context): Int {
        val videoSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val allPrefs = videoSharedPrefs.all

        if (!allPrefs.containsKey(buildKey())) {
            return 0
        }

        return when (val any = videoSharedPrefs.all[buildKey()]) {
            is Float -> any.toInt()
            is Number -> any.toInt()
            else -> any as Int
        }
    }

    /**
     * Only observers of audioMediaPlayer are removed; the audioMediaItem and playPauseState
     * observers stay bound to the activity's lifecycle.
     */
    override fun clearObservers(context: Context) {
        Log.d("check_audio", "clearObservers() called with: ")
        ycAudioManager.audioMediaPlayer.removeObservers(context as YinzMenuActivity)
    }

    /**
     * Hiding always clears autoplay: (false, true) leaves videoPlayerAutoPlay false, and only
     * (true, true) sets it.
     */
    override fun showVideoDockedPlayer(show: Boolean, autoPlay: Boolean) {
        showVideoDockedPlayer = show
        videoPlayerAutoPlay = autoPlay && show
    }

    override fun showVideoDockedPlayer() = showVideoDockedPlayer

    override fun showKalturaDockedPlayer(flag: Boolean, autoPlay: Boolean) {
        this.showKalturaDockedPlayer = flag
        videoPlayerAutoPlay = autoPlay && flag
    }

    override fun showKalturaDockedPlayer(): Boolean {
        return this.showKalturaDockedPlayer
    }

    override fun showAudioDockedPlayer(flag: Boolean) {
        this.showAudioDockedPlayer = flag
    }
    override fun showAudioDockedPlayer() : Boolean {
        return this.showAudioDockedPlayer
    }
    /**
     * Acts only while the video dock is shown; it stops the progress thread and writes only
     * positive positions, so an unstarted player does not replace a saved one.
     */
    override fun saveVideoLastKnownPosition(context: Context){
        if (showVideoDockedPlayer) {
            stopReportThread()
            Log.d("docked_player", "saveVideoLastKnownPosition() called with: context = $context")
            videoPlayerView?.let {
                if (it.currentPosition > 0) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(buildKey(), it.currentPosition).apply()
                }
            }
        }
    }

    /**
     * Audio keeps its own position in the audio manager; this only calls
     * DockedKalturaPlayer.checkScreenStartService.
     */
    override fun saveAudioLastKnownPosition(context : Context) {
        DockedKalturaPlayer.checkScreenStartService(context)
    }

    /**
     * Besides saving a positive position, this pauses and releases the player, so the view cannot
     * be played again afterwards and the dock must be rebuilt.
     */
    override fun saveKalturaMediaLastKnownPosition(context: Context) {
        DockedKalturaPlayer.checkScreenStartService(context)
        if (showKalturaDockedPlayer) {
            kalturaPlayer?.run {
                if (currentPosition > 0){
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(buildKey(), currentPosition).apply()
                }

                pause()
                release()
            }
        } else { Log.e("ma ma", "mia") }
    }

    /**
     * Acts only for audio items, and reads dockedMediaItem, so an item must already be assigned.
     */
    override fun homeButtonPressed(context: Context) {
        if (dockedMediaItem.type == MediaItem.Type.AUDIO) {
            DockedKalturaPlayer.checkHomeButtonPressed(context)
        }
    }

    /**
     * Public form of the key for any item, in the same title-plus-id format, so callers can read
     * or clear another item's saved position.
     */
    fun buildKey(mediaItem: MediaItem): String {
        return mediaItem.title + mediaItem.id
    }
    /**
     * Scans the running services for one whose class name matches RadioService; a missing
     * ActivityManager counts as not running.
     */
    private fun radioServiceIsRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null) {
            val serviceIterator = manager.getRunningServices(Int.MAX_VALUE).iterator()
            while (serviceIterator.hasNext()) {
                val service = serviceIterator.next()
                if (RadioService::class.java.name == service.service.className) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Stops every other player that is currently playing, whether inline video, inline audio, the
     * shared audio player or the radio service, so only the docked media is heard.
     */
    private fun stopOtherPlaybackServices(context: Context) {
        if (ImaInlineVideoPlayer.isPlaying()) {
            ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
        }
        if (AmgInlineVideoPlayer.isPlaying()) {
            AmgInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
        }
        if (InlineAudioPlayer.isPlaying()) {
            InlineAudioPlayer.stopAudioPlayBack()
        }
        if (YCAudioPlayer.isAudioPlaying()) {
            YCAudioPlayer.stopAudioPlayBackAndReleaseResources(false)
        }
        if (radioServiceIsRunning(context)) {
            context.stopService(Intent(context, RadioService::class.java))
        }
    }

    /**
     * Hiding the paused player lets the container's background image show through.
     */
    private fun kalturaPause() {
        isDockedVideoPlaying = false
        kalturaPlayer!!.pause()
        kalturaPlayer!!.visibility = View.INVISIBLE
    }

    /**
     * Start is launched on the main dispatcher and skipped if the player already reports playing,
     * so repeated taps do not restart it.
     */
    private fun kalturaPlay() {
        kalturaPlayer!!.visibility = View.VISIBLE
        isDockedVideoPlaying = true
        GlobalScope.launch(Dispatchers.Main) {
            if (!kalturaPlayer!!.isPlaying) {
                kalturaPlayer!!.start()
            }
        }
    }
    /**
     * Pauses whichever docks are shown without removing their views or clearing the flags, so the
     * host can resume them later.
     */
    fun suspendDockedPlayer() {
        if (showVideoDockedPlayer == true) {
            videoPlayerView?.pause()
            isDockedVideoPlaying = false
        }
        if (showKalturaDockedPlayer == true && kalturaPlayer != null) {
            kalturaPause()
        }
        if (showAudioDockedPlayer == true) {
            if (ycAudioManager.isAudioPlaying()) {
                ycAudioManager.playPauseDefaultAction()
            }
        }
    }

    fun suspendAudioPlayer() {
        if (ycAudioManager.isAudioPlaying()) {
            ycAudioManager.playPauseDefaultAction()
        }
    }
    /**
     * Audio is released only if it is playing, and video only while isDockedVideoPlaying is true;
     * a paused video dock is left as it is.
     */
    fun releaseDockedPlayer(context: Context) {
        if (ycAudioManager.isAudioPlaying()) {
            ycAudioManager.stopAudioPlayBackAndReleaseResources(false)
            showAudioDockedPlayer = false
        }
        if (isDockedVideoPlaying && videoPlayerView != null) {
            saveVideoLastKnownPosition(context)
            showVideoDockedPlayer = false
            videoPlayerView!!.stopPlayback()
        }
    }

    ///////////////// Dumb Setup ///////////////////////////

    private fun setupLifecycleObserver(view: View) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    @Throws(IOException::class)
    private fun followRedirects(callBack : () -> Unit){
        // The callback runs on the IO dispatcher, so anything that touches views must post back to
        // the UI thread, as the video dock does.
        GlobalScope.launch(Dispatchers.IO) { callBack() }
    }

    private var reportThread : ProgressReportingThread? = null
    /**
     * Only one reporting thread is kept; an older one is interrupted before the new one starts.
     */
    private fun startReportThread() {
        if (reportThread != null) {
            stopReportThread()
        }
        reportThread = ProgressReportingThread()
        reportThread!!.start()
    }
    private fun stopReportThread() {
        // Interrupting ends the thread's sleep, which breaks its loop.
        reportThread?.interrupt()
        reportThread = null
    }

    /**
     * Finds the dock container by its resource id and clicks its close button, so stopping follows
     * the same path as a user close; it does nothing when c is not an Activity or no dock exists.
     */
    fun stopDockedPlayer(c: Context) {
        val activity = c as? Activity
        val dock = activity?.findViewById<View?>(YinzMenuActivity.RESOURCE_ID_MEDIA_PLAYER)
        val closeButton = dock?.findViewById<View>(R.id.close_button)
        closeButton?.callOnClick()
    }

    ///////////////// Analytics /////////////////////

    private fun getActionTypeFromPercent(percent: Int): AnalyticsAction.ActionType{
        // Only 25, 50 and 75 have their own action types, and any other value falls back to
        // VOD_BEGIN; the thread never asks for 100 because it stops reporting at 100%.
        return when (percent){
            25 -> AnalyticsAction.ActionType.VOD_25
            50 -> AnalyticsAction.ActionType.VOD_50
            75 -> AnalyticsAction.ActionType.VOD_75
            else -> AnalyticsAction.ActionType.VOD_BEGIN
        }
    }
    fun registerAnalyticsAction(type: AnalyticsAction.ActionType) {
        // Nothing is sent without an analytics session; the event uses dockedMediaItem.id as its
        // minor resource.
        if (AnalyticsManager.hasCurrentSession()) {
            val currentSession = AnalyticsManager.currentSession
            AnalyticsManager.registerAction(
                currentSession.getEvent(
                    type, "VOD", dockedMediaItem.id, null, null
                )
            )
        }
    }

    // REPORTING
    class ProgressReportingThread : Thread() {
        /**
         * Fields are written by both this thread and the UI thread through onSeekComplete.
         */
        private var current_percent = 0.0
        private var next_report_percent = 25
        /**
         * Turned off while onSeekComplete recomputes the next milestone, so the loop does not
         * report using a value that is only half updated.
         */
        private var report = true

        private val progress_report_increment = 25
        /**
         * Makes sure each milestone is reported at most once for the life of this thread, even
         * after seeks move next_report_percent backwards.
         */
        private var reportMap: java.util.HashMap<Int, Boolean>? = null

        /**
         * Recomputes the next milestone from the current position; for example, 90 s of 200 s is
         * 45%, so the loop steps next_report_percent from 25 to 50.
         */
        fun onSeekComplete(){
            if (videoPlayerView != null) {
                report = false
                next_report_percent = 25
                // With a zero duration the ratio is NaN or infinite, and neither passes the loop's
                // bounds, so the milestone stays at 25.
                current_percent = (videoPlayerView!!.currentPosition.toDouble() / videoPlayerView!!.duration.toDouble()) * 100
                while (current_percent > next_report_percent && current_percent < 100) {
                    next_report_percent += progress_report_increment
                }
                report = true
                AdobeManager.updateHeartbeatPlaybackTime(videoPlayerView!!.currentPosition)
            }
        }

        /**
         * Polls every updatePeriodMillis until the player view is nulled or the thread is
         * interrupted.
         */
        override fun run() {
            DLog.v(TAG, "ProgressReportingThread started")
            reportMap = HashMap()
            while (videoPlayerView != null) {
                try {
                    sleep(updatePeriodMillis)
                } catch (e: InterruptedException) {
                    break
                }

                // Checked again after sleeping, since a close during the sleep nulls the view.
                if (videoPlayerView == null) {
                    break
                }
                var is_playing = false
                // A player exception leaves is_playing false, so that tick reports nothing but
                // still tries the heartbeat update.
                try {
                    current_percent = ((videoPlayerView!!.currentPosition.toDouble() / videoPlayerView!!.duration.toDouble()) * 100)
                    is_playing = videoPlayerView!!.isPlaying
                } catch (e: java.lang.Exception) {
                    DLog.v(TAG, "EXCEPTION caught in ProgressReportingThread")
                    e.printStackTrace()
                }
                DLog.v(TAG, "Reporting thread setData: Is playing: " + is_playing + " current progress: " + current_percent + " next setData: " + next_report_percent)
                if (is_playing && report) {
                    // Advances at most one milestone per tick: a jump from 10% to 80% reports 25
                    // on this tick, 50 on the next and 75 on the one after, then stops because 80
                    // is not above 100.
                    if (current_percent > next_report_percent && current_percent < 100) {
                        if (!reportMap!!.containsKey(next_report_percent)) {
                            DLog.v(TAG, "REPORT $next_report_percent")
                            registerAnalyticsAction(getActionTypeFromPercent(next_report_percent))
                            reportMap!![next_report_percent] = true
                        }
                        next_report_percent += progress_report_increment
                    }
                }

                try {
                    AdobeManager.updateHeartbeatPlaybackTime(videoPlayerView!!.currentPosition)
                } catch (e: java.lang.Exception) {
                    DLog.v(TAG, "EXCEPTION caught in ProgressReportingThread")
                    e.printStackTrace()
                }
            }
        }

        companion object {
            /**
             * Half a second between polls, which limits how late a milestone can be reported.
             */
            internal val updatePeriodMillis: Long = 500
        }
    }

    private const val TAG = "DockedPlayer"
}
