/*
 * Extends MediaSessionHelper so radio playback shows a media-style notification and keeps its
 * service in the foreground. startForeground records the notification id, channel and icon in
 * notificationData, builds the notification on the main thread and promotes the service. Later
 * metadata resets re-post or cancel that notification depending on shouldShowNotification, while
 * playback-state resets post to RadioService.NOTIFICATION_ID directly while it is shown. Each notification button fires
 * a broadcast PendingIntent carrying an Action name, and onDestroy clears the flag and cancels the
 * notification.
 */
package com.belravel.common.android.radio

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.belravel.common.android.media.MediaSessionHelper
import com.belravel.common.android.media.MediaSessionHelper.Companion.Action
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RadioMediaSessionHelper(c: Context):MediaSessionHelper(c) {

    /**
     * Set only by startForeground, so until then resetMetaData and resetPlaybackState find it null
     * and post nothing.
     */
    data class NotificationData(val NOTIFICATION_ID: Int, val CHANNEL_ID: String, val smallIcon: Int)

    private var notificationData: NotificationData? = null
    /**
     * Cleared in onDestroy; resetMetaData reads it to choose between cancelling and re-posting,
     * and resetPlaybackState posts only while it is set.
     */
    private var shouldShowNotification = true

    companion object{

        fun getBroadcastIntent(c: Context, action: Action): Intent {
            // All actions share the same intent action string and differ only in the "action"
            // extra, which holds the enum name.
            return Intent(c, MediaSessionBroadcastReciever::class.java).setAction("com.belravel.common.android.media.MediaSessionHelper").putExtra("action", action.name)
        }

        fun getPendingIntent(c: Context, action: Action): PendingIntent {
            // Using action.ordinal as the request code keeps each action's PendingIntent distinct,
            // since extras do not make intents differ; with one shared code, FLAG_UPDATE_CURRENT
            // would make every button carry the last action's extra.
            return PendingIntent.getBroadcast(c, action.ordinal, getBroadcastIntent(c, action), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Cleared before cancelling, so a resetMetaData coroutine that runs afterwards cancels
        // instead of re-posting.
        shouldShowNotification = false

        notificationData?.apply {
            NotificationManagerCompat.from(c).cancel(this.NOTIFICATION_ID)
        }

    }


    /**
     * Runs on the main dispatcher; callers await the builder and call build themselves.
     */
    private fun makeNotification(c: Context, smallIcon: Int, title: String): Deferred<NotificationCompat.Builder> {
        return GlobalScope.async (Dispatchers.Main) {
            val notification = NotificationCompat.Builder(c, RadioService.RADIO_CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(smallIcon)
                .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(this@RadioMediaSessionHelper.mediaSession.sessionToken).setShowCancelButton(true).setCancelButtonIntent(getPendingIntent(c, Action.STOP)))
                .setOngoing(true)
                .setContentTitle(title)
                .setLargeIcon(this@RadioMediaSessionHelper.background)
                .setSilent(true)
            val contentIntent = Intent()
            // Tapping the notification opens that activity, found by class name.
            contentIntent.setClassName(c, "com.belravel.nba.mobile.home.NBAHomeActivity")
            // Swiping the notification away sends STOP, the same broadcast as the cancel button.
            notification.setContentIntent(PendingIntent.getActivity(c, 1, contentIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setDeleteIntent(getPendingIntent(c, Action.STOP))
            .addAction(android.R.drawable.ic_media_rew, "Previous", getPendingIntent(c, Action.REW))
            .addAction(android.R.drawable.ic_media_ff, "Next", getPendingIntent(c, Action.FF))
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", getPendingIntent(c, Action.STOP))

            // This builder is the async block's result, returned by await.
            notification
        }
    }

    override fun resetMetaData() {
        super.resetMetaData()
        GlobalScope.launch (Dispatchers.Main){
            notificationData?.apply {
                if(!shouldShowNotification){
                    NotificationManagerCompat.from(c).cancel(this.NOTIFICATION_ID)
                }else{
                    // Posting is skipped when POST_NOTIFICATIONS is not granted.
                    if(ActivityCompat.checkSelfPermission(c, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        NotificationManagerCompat.from(c).notify(
                            this.NOTIFICATION_ID, makeNotification(
                                c,
                                this.smallIcon,
                                title
                            ).await().build()
                        )
                    }
                }
            }
        }
    }


    override fun resetPlaybackState() {
        super.resetPlaybackState()

        GlobalScope.launch(Dispatchers.Main) {
            val nm = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = makeNotification(c, com.belravel.common.android.R.drawable.app_push, title).await().build()
            // Uses the id startForeground passes, so this replaces the foreground
            // notification instead of adding a second one; posted only between startForeground
            // and onDestroy, so no notification outlives the service.
            if (notificationData != null && shouldShowNotification) {
                nm.notify(RadioService.NOTIFICATION_ID, notification)
            }
        }
    }

    fun startForeground(c: Service): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            // Must be set before any resetMetaData so it has an id and icon to post with.
            notificationData = NotificationData(RadioService.NOTIFICATION_ID, RadioService.RADIO_CHANNEL_ID, com.belravel.common.android.R.drawable.app_push)

            makeNotification(
                c,
                com.belravel.common.android.R.drawable.app_push,
                title
            ).await().build()
              .apply {
                  // From Android Q the media-playback service type is passed with the foreground
                  // start; older versions use the plain two-argument call.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                      val foregroundServiceType =
                          ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                      ServiceCompat.startForeground(
                          c, RadioService.NOTIFICATION_ID, this, foregroundServiceType
                      )
                  } else {
                      c.startForeground(RadioService.NOTIFICATION_ID, this)
                  }
            }
        }
    }


}
