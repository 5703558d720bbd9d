/*
 * Hosts a CardListFragment inside the menu activity shell and feeds it the loading path, the
 * original YCUrl and the analytics names from intent extras, which buildIntent fills from a
 * YCUrl's query parameters. The same analytics extras are reported back through the analytics
 * getters. Inline audio playback is stopped whenever the activity pauses or is destroyed.
 */
package com.belravel.nba.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.util.YCUrl
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.CardListFragmentHost
import com.belravel.nba.mobile.home.fragment.CardListFragment
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.BackgroundAudioStateHandler
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer

class CardListActivity : YinzMenuActivity(), CardListFragmentHost {

    /**
     * InlineAudioPlayer is used as a value here, so this is its single shared object, not a player
     * owned by this activity.
     */
    private val backgroundAudioStateHandler: BackgroundAudioStateHandler = InlineAudioPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_list_activity)

        title = intent.getStringExtra(ACTIVITY_TITLE);

        val transaction = supportFragmentManager.beginTransaction()

        // Replaces whatever fragment sits in rootView with a new one built from the extras. A
        // missing or non-YCUrl serializable extra becomes null through the safe cast.
        transaction.replace(
                R.id.rootView, CardListFragment.newInstance(
                intent.getStringExtra(LOADING_PATH),
                intent.getSerializableExtra(EXTRA_ORIGINAL_YCURL) as? YCUrl,
                intent.getStringExtra(ANALYTICS_MAJOR),
                intent.getStringExtra(ANALYTICS_MINOR)
        )
        ).commit()
    }

    override fun applyTitlebarStyling(backgroundColor: Int, tintColor: Int, showTitlebar: Boolean, data: DynamicTitleBarData?) {
        // The showTitlebar flag is not passed up: the parent applies the colors and data, and
        // visibility is switched on the next line.
        super.applyTitlebarStyling(backgroundColor, tintColor, data)
        if (showTitlebar) super.showTitlebar() else super.hideTitlebar()
    }


    override fun getAnalyticsMajorString(): String? {
        return intent.getStringExtra(ANALYTICS_MAJOR)
    }

    override fun getAnalyticsMinorString(): String? {
        return intent.getStringExtra(ANALYTICS_MINOR)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops as soon as the screen leaves the foreground, not only when it is
        // destroyed.
        backgroundAudioStateHandler.stopAudioPlayBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        backgroundAudioStateHandler.stopAudioPlayBack()
    }

    companion object {

        @JvmStatic
        fun buildIntent(ctx: Context, ycurl : YCUrl) : Intent {
            val intent = Intent(ctx, CardListActivity::class.java)
            intent.putExtra(EXTRA_ORIGINAL_YCURL, ycurl)
            intent.putExtra(LOADING_PATH, ycurl.getQueryParameterIgnoreCase("path"))
            intent.putExtra(ANALYTICS_MAJOR, ycurl.getQueryParameter("majorResource"))
            intent.putExtra(ANALYTICS_MINOR, ycurl.getQueryParameter("minorResource"))
            intent.putExtra(ACTIVITY_TITLE, ycurl.getQueryParameter("title"))
            return intent
        }

        private const val EXTRA_ORIGINAL_YCURL = "e_original"

        const val LOADING_PATH = "loading path"
        const val ACTIVITY_TITLE = "activity title"
        const val ANALYTICS_MAJOR = "analytics major"
        const val ANALYTICS_MINOR = "analytics minor"
    }
}
