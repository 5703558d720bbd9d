package com.belravel.nba.mobile.home.recycler

import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer

/** What media rows need from the list that shows them. */
interface MiscDataProvider {
    val inlineAudioManager: InlineAudioPlayer
}
