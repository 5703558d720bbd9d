package com.belravel.nba.mobile.home.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.util.config.Config

/**
 * The container of a feed card. A tap reports a card click under the card's analytics names
 * ([major], [minor], [typeMinor]) and then runs the click actions added to it.
 */
open class AnalyticsReportingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    var major: String? = null
    var minor: String? = null
    var typeMinor: String? = null
    var isInlineVideo: Boolean = false

    val redesignAnalyticsReporter = RedesignAnalyticsReporter()

    private val clickActions = ArrayList<View.OnClickListener>()

    init {
        setOnClickListener { view ->
            AnalyticsManager.registerCardViewClickEvent(major, minor, typeMinor, Config.APP_ID)
            clickActions.toList().forEach { it.onClick(view) }
        }
    }

    fun addOnClickAction(action: View.OnClickListener) {
        clickActions.add(action)
    }

    fun clearOnClickActions() {
        clickActions.clear()
    }

    /** Builds the analytics names of a card's content. */
    class RedesignAnalyticsReporter {
        /** "<content type>|<card id>|<position>|<item id>", e.g. "Media|top-news|2|a1". */
        fun buildAnalyticsTypeMinor(
            contentType: Card.ContentType,
            cardAnalyticsId: String?,
            cardPosition: Int,
            cardMediaItemId: String?
        ): String {
            return listOf(contentType.name, cardAnalyticsId.orEmpty(), cardPosition.toString(), cardMediaItemId.orEmpty())
                .joinToString("|")
        }
    }
}
