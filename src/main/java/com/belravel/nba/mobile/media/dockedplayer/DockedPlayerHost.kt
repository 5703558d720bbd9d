package com.belravel.nba.mobile.media.dockedplayer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belravel.common.android.media.DockedPlayerManager
import com.belravel.common.android.ui.menu.YinzMenuActivity

/**
 * Puts the docked player into a menu screen's bottom bar (YinzMenuActivity.RESOURCE_ID_MEDIA_PLAYER)
 * through DockedMediaPlayer: the dock whose show flag is set is
 * rebuilt when the screen resumes, positions are saved when it pauses, and observers are cleared
 * when it is destroyed.
 */
object DockedPlayerHost {

    private val manager: DockedPlayerManager = DockedMediaPlayer

    /** Follows the screen's lifecycle from now on. */
    @JvmStatic
    fun attach(activity: YinzMenuActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = showDock(activity)

            override fun onPause(owner: LifecycleOwner) {
                manager.saveVideoLastKnownPosition(activity)
                manager.saveKalturaMediaLastKnownPosition(activity)
                manager.saveAudioLastKnownPosition(activity)
            }

            override fun onDestroy(owner: LifecycleOwner) = manager.clearObservers(activity)
        })
    }

    /** Builds the dock whose show flag is set (audio, then video, then AMG) in place of the current one. */
    @JvmStatic
    fun showDock(activity: YinzMenuActivity) {
        val dock = activity.findViewById<ViewGroup>(YinzMenuActivity.RESOURCE_ID_MEDIA_PLAYER) ?: return
        dock.removeAllViews()
        val view = when {
            manager.showAudioDockedPlayer() -> manager.getAudioDockedView(activity, dock)
            manager.showVideoDockedPlayer() -> manager.getVideoDockedView(activity, dock)
            manager.showKalturaDockedPlayer() -> manager.getDockedKalturaPlayer(activity, dock)
            else -> null
        } ?: return
        dock.addView(view)
        dock.visibility = View.VISIBLE
    }

    /** The user leaves the app (Home): docked audio goes on in the background. */
    @JvmStatic
    fun homeButtonPressed(activity: YinzMenuActivity) {
        if (manager.showAudioDockedPlayer()) manager.homeButtonPressed(activity)
    }
}
