package com.belravel.nba.mobile.video

import com.belravel.common.android.model.MediaItem

/** What a player host activity calls on its player fragment. */
interface VideoPlayerClientInterface {
    fun cleanup()
    fun pictureInPictureModeChanged(isPicInPic: Boolean)
    fun playMedia(item: MediaItem)
    fun isAdPlaying(): Boolean
    /** Hands playback to the background radio (the app goes to the background). */
    fun startRadio()
    /** Takes playback back from the background radio. */
    fun stopRadio()
}
