package com.belravel.nba.mobile.home.recycler.inlineaudioplayer

/** Something that plays audio in the background and can be told to stop. */
interface BackgroundAudioStateHandler {
    fun stopAudioPlayBack()
}
