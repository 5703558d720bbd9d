/*
 * Declares the contract for three docked players: video, audio and Kaltura. Each has a way to get
 * its docked view inside a parent, a show toggle paired with a getter reporting whether it is
 * shown, and a save of its last known position.
 */
package com.belravel.common.android.media

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

interface DockedPlayerManager {
    fun clearObservers(context: Context)
    fun getVideoDockedView(context: Context, parent: ViewGroup): View
    fun getAudioDockedView(context: Context, parent: ViewGroup): View
    /**
     * Unlike the video and audio views, this one needs an Activity and may return null.
     */
    fun getDockedKalturaPlayer(context: Activity, parent: ViewGroup): View?
    fun showVideoDockedPlayer(show: Boolean, autoPlay: Boolean = true)
    fun showAudioDockedPlayer(flag :Boolean)
    fun saveVideoLastKnownPosition(context: Context)
    fun saveAudioLastKnownPosition(context: Context)

    fun homeButtonPressed(context: Context)
    fun showKalturaDockedPlayer(flag: Boolean, autoPlay: Boolean)
    fun saveKalturaMediaLastKnownPosition(context: Context)
    fun showKalturaDockedPlayer(): Boolean
    fun showAudioDockedPlayer(): Boolean
    fun showVideoDockedPlayer(): Boolean
}
