/*
 * Plays a vertical video page's content URL with a Media3 ExoPlayer placed in the layout's video
 * holder. setBackgroundView inflates the layout and calls setupVideo, which attaches the
 * PlayerView, adds the listener, observers and media. The shared isPlaying LiveData drives
 * playWhenReady: the player reaching ready sets it true unless stopPlayback has set it false. The
 * player and its view are lazy and need the fragment's context, so they are built on first use and
 * kept for the fragment's life; onDestroyView takes the player view out of the old layout and
 * onDestroy releases the player.
 */
package verticalVideo.pageTypes

import android.util.Log
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.example.verticalvideo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import verticalVideo.VerticalVideoPageModel

class ExoVideoPageFragment(
    page: VerticalVideoPageModel,
    pageIndex: MutableLiveData<Int>,
    openUrl: (url: String) -> Unit
) :
    VideoPageFragment(page, pageIndex, openUrl) {

    /**
     * Looked up through requireView on each use, so it can only be read while the view exists.
     */
    val container: ViewGroup get() =
        requireView().findViewById<ViewGroup>(R.id.video_view_holder)

    /**
     * Built paused, so playback starts only when isPlaying turns true.
     */
    internal val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build().apply {
            playWhenReady = false
        }
    }

    /**
     * The built-in controller is turned off and hidden.
     */
    private val player: PlayerView by lazy {
        PlayerView(requireContext()).apply {
            player = exoPlayer
            setControllerHideOnTouch(true)
            setControllerAutoShow(false)
            useController = false
            hideController()
        }
    }

    override fun setBackgroundView(container: ViewGroup) {
        layoutInflater.inflate(R.layout.vertical_video_video_page, container, true)
        rootView = container
        // Starts the page paused; the observer below then copies every isPlaying change onto
        // playWhenReady.
        isPlaying.value = false
        setupVideo()
        isPlaying.observe(viewLifecycleOwner){
            exoPlayer.playWhenReady = it
        }
    }

    /**
     * Set by stopPlayback until setupVideo loads the media again: a stopped page stays stopped when
     * its player becomes ready again, after a seek or rebuffer.
     */
    private var stopped = false

    override fun stopPlayback() {
        // postValue is delivered later, so playWhenReady is also cleared directly to pause right
        // away.
        stopped = true
        isPlaying.postValue(false)
        exoPlayer.playWhenReady = false
    }

    override fun setupVideo() {
        stopped = false
        // The 0 by 0 size, with all four edges tied to the parent, stretches the player to fill
        // the holder.
        container.removeAllViews()
        container.addView(player, 0, ConstraintLayout.LayoutParams(0,0).apply {
            bottomToBottom = 0
            topToTop = 0
            startToStart = 0
            endToEnd = 0
        })

        exoPlayer.addListener(object :Player.Listener{

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Reaching ready starts playback, unless the page was stopped, and publishes the
                // duration in milliseconds as an Int, when the media has one.
                if(playbackState == Player.STATE_READY) {
                    if (!stopped) isPlaying.postValue(true)
                    if (exoPlayer.duration != C.TIME_UNSET) page.durationMilis.value = exoPlayer.duration.toInt()
                }
                Log.e("VERTICALVIDEO", "playback state: $playbackState")
                super.onPlaybackStateChanged(playbackState)
            }

            override fun onPlayerError(error: PlaybackException) {

                super.onPlayerError(error)
            }
        })

        // With a null or empty URL, no media item is set.
        page.suppliedContentUrl?.let {
            if(it.isNotEmpty())
                setVideoUrl(it)
        }

        // A progress reset to zero rewinds a video that has already advanced
        page.progressMilis.observe(viewLifecycleOwner) {

            val position = exoPlayer.currentPosition
            // Seeks back only if the player is more than a second in. A reset at position 400 ms
            // is ignored.
            if (it == 0 && position > 1000) {
                exoPlayer.seekTo(0)
            }
        }

        isMute.observe(viewLifecycleOwner) {
            // Muting sets the volume to 0, and unmuting sets it back to full volume 1.
            exoPlayer.volume = if(it) 0f else 1f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.playWhenReady =false
        // The player and its view outlive the layout, so a recreated view attaches them again.
        container.removeView(player)
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }


    override fun setVideoUrl(url: String) {
        // The MIME type lookup runs on IO. The Main coroutine awaits it, so setMediaItem and
        // prepare run on the main thread. An unknown extension gives a null MIME type, which is
        // passed on unchanged.
        val mimeTypeDeferred = GlobalScope.async(Dispatchers.IO) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        }
        GlobalScope.launch(Dispatchers.Main) {
            val mediaItem = MediaItem.Builder()
                .setUri(url)
                .setMimeType(mimeTypeDeferred.await())
                .build()
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
        }
    }

}
