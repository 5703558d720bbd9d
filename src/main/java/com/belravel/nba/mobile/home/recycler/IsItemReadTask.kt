package com.belravel.nba.mobile.home.recycler

import android.content.Context
import android.os.AsyncTask
import android.view.View
import java.lang.ref.WeakReference

/**
 * Looks up off the main thread whether a media item was opened before, and shows the row's read
 * overlay if it was, hides it otherwise. Opened items are the ids kept as true in the shared
 * preferences [PREFS_NAME] (MediaActivity.markItemAsRead writes them).
 */
@Suppress("DEPRECATION")
class IsItemReadTask(overlay: View, context: Context) : AsyncTask<String, Void, Boolean>() {

    private val overlayRef = WeakReference(overlay)
    private val appContext = context.applicationContext

    override fun doInBackground(vararg ids: String): Boolean {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return ids.isNotEmpty() && prefs.getBoolean(ids[0], false)
    }

    override fun onPostExecute(read: Boolean) {
        overlayRef.get()?.visibility = if (read) View.VISIBLE else View.GONE
    }

    companion object {
        const val PREFS_NAME = "read media items"
    }
}
