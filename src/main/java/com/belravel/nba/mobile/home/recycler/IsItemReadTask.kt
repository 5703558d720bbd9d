package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.os.AsyncTask
import android.view.View
import com.belravel.nba.mobile.media.MediaActivity
import java.lang.ref.WeakReference

/**
 * Looks up off the main thread whether a media item was opened before, and shows the row's read
 * overlay if it was, hides it otherwise (MediaActivity.markItemAsRead records opened items).
 */
@Suppress("DEPRECATION")
class IsItemReadTask(overlay: View, context: Context) : AsyncTask<String, Void, Boolean>() {

    private val overlayRef = WeakReference(overlay)
    private val appContext = context.applicationContext

    override fun doInBackground(vararg ids: String): Boolean {
        return ids.isNotEmpty() && MediaActivity.isItemRead(appContext, ids[0])
    }

    override fun onPostExecute(read: Boolean) {
        overlayRef.get()?.visibility = if (read) View.VISIBLE else View.GONE
    }
}
