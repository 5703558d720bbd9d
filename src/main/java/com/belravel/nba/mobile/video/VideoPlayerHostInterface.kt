package com.belravel.nba.mobile.video

/** Implemented by the activity that hosts a player fragment. */
interface VideoPlayerHostInterface {
    /** The item ended; true asks the player to request the next one. */
    fun onMediaCompleted(): Boolean
    fun onNextVideoRequested()
    fun fullScreenAction(isFullscreen: Boolean)
}
