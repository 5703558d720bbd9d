/*
 * Passes media play-state actions around as broadcasts that carry the action's name.
 * sendPlaystateBroadcast emits a state_changed broadcast, and makeStateChangeSessionListener
 * registers a receiver that turns that name back into an Action for a callback. The caller keeps
 * the returned receiver and is the one who must unregister it. The class itself forwards any
 * action it receives to RadioService as a start command.
 */
package com.belravel.common.android.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.belravel.common.android.media.MediaSessionHelper

class MediaSessionBroadcastReciever : BroadcastReceiver()
{
    companion object {
        val STATE_CHANGE_ACTION = "state_changed"

        fun sendPlaystateBroadcast(c: Context, state: MediaSessionHelper.Companion.Action) =
            c.sendBroadcast(
                Intent(STATE_CHANGE_ACTION)
                    .putExtra("action", state.name)
            )

        fun makeStateChangeSessionListener(c: Context, callback: (MediaSessionHelper.Companion.Action) -> Unit): BroadcastReceiver {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.getStringExtra("action")?.let {

                        // A missing extra or a name that matches no Action is dropped silently, so
                        // the callback never sees null.
                        val action = MediaSessionHelper.Companion.Action.values().find { action -> action.name == it }

                        if (action != null) {
                            callback(action)
                        }
                    }
                }
            }

            // RECEIVER_NOT_EXPORTED means the listener does not receive broadcasts sent by other
            // apps.
            c.registerReceiver(receiver, IntentFilter(STATE_CHANGE_ACTION), Context.RECEIVER_NOT_EXPORTED)

            return receiver
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // Sets MediaSessionHelper's class name as the service intent's action and copies the
        // action extra unchanged, even when it is null.
        context?.startService(
            Intent(context, RadioService::class.java)
                .setAction(MediaSessionHelper::class.java.name)
                .putExtra("action", intent.getStringExtra("action"))
        )
    }
}
