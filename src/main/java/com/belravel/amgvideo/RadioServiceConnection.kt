/*
 * Lets a video player fragment hand its item to the background radio and take it back. start()
 * turns the entry id into a progressive playManifest URL on the player's media server and partner
 * (the AMG ones unless given) and plays it as a
 * MediaItem through RadioService.playMediaItem, then binds to the service. The binding never creates the service,
 * so a connection made while no radio runs reports position -1 and not playing. Calls that need
 * the binder wait until the service has connected.
 */
package com.belravel.amgvideo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioBinder
import com.belravel.common.android.radio.RadioService
import java.net.URL

class RadioServiceConnection @JvmOverloads constructor(
    private val context: Context,
    private val server: String = context.getString(R.string.ama_sdk_server_url),
    private val partner: String = context.resources.getInteger(R.integer.ama_sdk_partner_id).toString()
) : ServiceConnection {

    /** The radio's position in ms (-1 when there is none) and whether it was playing. */
    data class PlaybackPosition(val position: Long, val isPlaying: Boolean)

    private var title: String = ""
    private var backgroundUrl: URL? = null
    private var binder: RadioBinder? = null
    private var bound = false
    private val pending = ArrayList<(RadioBinder) -> Unit>()

    fun setTitle(title: String) {
        this.title = title
    }

    fun setBackgroundUrl(url: URL) {
        backgroundUrl = url
    }

    fun start(mediaId: String, positionMs: Int) = start(mediaId, positionMs.toLong())

    fun start(mediaId: String, positionMs: Long) {
        val item = MediaItem()
        item.id = mediaId
        item.title = title
        item.url = "${server.trimEnd('/')}/p/$partner/sp/${partner}00/playManifest/entryId/$mediaId/format/url/protocol/http/a.mp4"
        item.fullImageUrl = backgroundUrl?.toString()
        RadioService.playMediaItem(context, item, positionMs.toInt())
        bind()
    }

    fun currentPlaybackPosition(callback: (PlaybackPosition) -> Unit) {
        withBinder({ callback(PlaybackPosition(it.getCurrentPosition(), it.isPlaying())) }) {
            callback(PlaybackPosition(-1, false))
        }
    }

    fun pause() {
        withBinder({ it.pause() }) {}
    }

    fun releaseConnection() {
        pending.clear()
        if (bound) {
            bound = false
            binder = null
            context.unbindService(this)
        }
    }

    /** Runs [action] with the binder, once connected; [none] runs at once when no radio runs. */
    private fun withBinder(action: (RadioBinder) -> Unit, none: () -> Unit) {
        val current = binder
        when {
            current != null -> action(current)
            RadioService.RUNNING -> {
                pending.add(action)
                bind()
            }
            else -> none()
        }
    }

    private fun bind() {
        if (!bound) {
            bound = context.bindService(Intent(context, RadioService::class.java), this, 0)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val connected = service as? RadioBinder ?: return
        binder = connected
        val actions = ArrayList(pending)
        pending.clear()
        actions.forEach { it(connected) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }
}
