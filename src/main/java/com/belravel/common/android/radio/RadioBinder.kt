/*
 * Exposes RadioService to bound clients. Play and pause go out as broadcasts built by
 * RadioMediaSessionHelper, seeking and preparing call the service directly, and the state queries
 * read its sessionHelper.
 */
package com.belravel.common.android.radio

import android.os.Binder
import com.belravel.common.android.media.MediaSessionHelper

class RadioBinder(private val service: RadioService): Binder()
{
    fun pause() = service.sendBroadcast(RadioMediaSessionHelper.getBroadcastIntent(service, MediaSessionHelper.Companion.Action.PAUSE))
    fun play() = service.sendBroadcast(RadioMediaSessionHelper.getBroadcastIntent(service, MediaSessionHelper.Companion.Action.PLAY))
    fun seekTo(position: Long) = service.seekTo(position)
    fun getDuration(): Long = service.sessionHelper.duration
    fun getCurrentPosition(): Long = service.sessionHelper.currentPosition
    fun isPlaying(): Boolean = service.sessionHelper.isPlaying
    fun prepare() = service.startPlayer()
}
