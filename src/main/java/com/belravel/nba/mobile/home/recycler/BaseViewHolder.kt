package com.belravel.nba.mobile.home.recycler

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView

/**
 * A feed card row. The item view is the card ([cardView]); its `card_parent_container` child, when
 * present, is the [container] whose background draws the card's border. [updateStyling] applies a
 * card's [Style] through the overridable update hooks.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val cardView: AnalyticsReportingCardView = itemView as AnalyticsReportingCardView
    val container: ViewGroup? = itemView.findViewById(R.id.card_parent_container)

    /** The activity that shows this row, or null when the row's context has none. */
    val activityRef: Activity?
        get() {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    abstract fun bind(card: ShadowCard)

    fun updateStyling(style: Style) {
        updateBackgroundAndBorderColor(style.getCardBGColor(context), style.getCardBorderColor(context), style.cardCornerRadius.radiusInDp)
        updateCardPrimaryTextColor(style.getCardPrimaryTextColor(context))
        updateCardSecondaryTextColor(style.getCardSecondaryTextColor(context))
        updateCardPrimaryTintColor(style.getCardPrimaryTintColor(context))
        updateCardSecondaryTintColor(style.getCardSecondaryTintColor(context))
    }

    /** borderRadius is in dp. */
    open fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        val density = context.resources.displayMetrics.density
        val radiusPx = borderRadius * density
        cardView.radius = radiusPx
        cardView.setCardBackgroundColor(cardBGColor)
        container?.background = GradientDrawable().apply {
            setColor(cardBGColor)
            setStroke(Math.round(density), cardBorderColor)
            cornerRadius = radiusPx
        }
    }

    open fun updateCardPrimaryTextColor(color: Int) {}

    open fun updateCardSecondaryTextColor(color: Int) {}

    open fun updateCardPrimaryTintColor(color: Int) {}

    open fun updateCardSecondaryTintColor(color: Int) {}

    /** Replaces the card's click action; the card still reports the click first. */
    fun setCardOnClickAction(listener: View.OnClickListener) {
        cardView.clearOnClickActions()
        cardView.addOnClickAction(listener)
    }

    fun overrideAnalyticsTypeMinor(typeMinor: String) {
        cardView.typeMinor = typeMinor
    }

    /** Called by the adapter when the row leaves the screen. */
    open fun onDetachedFromWindow() {}
}
