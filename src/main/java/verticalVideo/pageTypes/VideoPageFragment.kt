package verticalVideo.pageTypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import verticalVideo.VerticalVideoPageModel

/**
 * A page of the vertical video pager. The page's view is a plain container; once it exists the page
 * type fills it (setBackgroundView). isPlaying is this page's play state; isMute is shared by all pages.
 */
abstract class VideoPageFragment(
    val page: VerticalVideoPageModel,
    val pageIndex: MutableLiveData<Int>,
    val openUrl: (url: String) -> Unit
) : Fragment() {

    var rootView: ViewGroup? = null

    val isPlaying = MutableLiveData<Boolean>()

    val isMute: LiveData<Boolean> get() = muted

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundView(view as ViewGroup)
    }

    abstract fun setBackgroundView(container: ViewGroup)

    abstract fun stopPlayback()

    abstract fun setupVideo()

    abstract fun setVideoUrl(url: String)

    companion object {
        /** Mute for every page. */
        val muted = MutableLiveData(false)
    }
}
