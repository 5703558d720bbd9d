package verticalVideo

import androidx.lifecycle.MutableLiveData

/** One page of the vertical video pager: its content URL, the duration its player found and the progress shown. */
class VerticalVideoPageModel(val suppliedContentUrl: String?) {
    /** Set by the page's player when the media is ready (ms). */
    val durationMilis = MutableLiveData<Int>()
    /** The page's progress (ms); 0 means start over. */
    val progressMilis = MutableLiveData<Int>()
}
