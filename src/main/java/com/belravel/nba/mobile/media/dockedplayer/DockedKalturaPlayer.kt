package com.belravel.nba.mobile.media.dockedplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belravel.common.android.radio.RadioService
import com.belravel.nba.mobile.media.audio.redesignaudio.manager.YCAudioPlayer

/**
 * Hands docked audio to and from the background radio service: a dock stops the radio before it
 * plays, and docked audio moves to the radio when the app is left (Home, or the last screen closes).
 */
object DockedKalturaPlayer {

    fun stopRadioService(context: Context) {
        if (RadioService.isRunning(context)) {
            context.stopService(Intent(context, RadioService::class.java))
        }
    }

    /** The screen is going away: when it is the last one, playing audio goes on in the radio service. */
    fun checkScreenStartService(context: Context) {
        if (context is Activity && context.isFinishing && context.isTaskRoot) {
            handAudioToRadio(context)
        }
    }

    fun checkHomeButtonPressed(context: Context) {
        handAudioToRadio(context)
    }

    private fun handAudioToRadio(context: Context) {
        if (!YCAudioPlayer.isAudioPlaying()) return
        val item = YCAudioPlayer.audioMediaItem.value ?: return
        val position = YCAudioPlayer.currentPosition
        YCAudioPlayer.stopAudioPlayBackAndReleaseResources(false)
        RadioService.playMediaItem(context, item, position)
    }
}
