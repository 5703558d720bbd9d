package com.belravel.nba.mobile.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belravel.common.android.model.MediaItem

/**
 * A share icon. Once given a media item, a tap opens the system share
 * sheet with the item's title and link.
 */
class YCShareButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setShareData(item: MediaItem, resourceMajor: String?, resourceMinor: String?) {
        setOnClickListener {
            val text = listOf(item.title, item.url).filter { !it.isNullOrBlank() }.joinToString("\n")
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, item.title)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            context.startActivity(Intent.createChooser(send, item.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
