/*
 * Binds a play-by-play card to a Compose view inside a RecyclerView holder. The ComposeView is set
 * up once, in init. Its content reads two Compose state holders, the play item and the style.
 * `bind` writes new values into those states, which recomposes the card. It then colours the
 * classic view container to match the play type.
 */
package com.belravel.nba.mobile.home.recycler.gamePlays

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belravel.lfp.data.LFPPlayItemData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.gamePlays.d16.D16Composable
import com.belravel.nba.mobileapp.R

class CardD16ViewHolder(parent: ViewGroup) : BaseViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.card_compose_view_layout, parent, false)
) {

    /**
     * This is a plain var, not state, so changing it alone does not recompose. `bind` sets it in
     * the same call as the two states, and the recomposition those states schedule reads the new
     * value.
     */
    private var parameters: Card.Parameters? = null
    val composeView: ComposeView
    val composable = D16Composable()
    /**
     * Writing to `data` or `style` recomposes the content given to `setContent` in init; no
     * explicit refresh call is needed.
     */
    private val data: MutableState<LFPPlayItemData?> = mutableStateOf(null)
    private var style: MutableState<Style?> = mutableStateOf(null)

    init {
        this.composeView = container!!.findViewById(R.id.card_compose_view)

        composeView.apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // not on window detach, so a holder that is recycled keeps its composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val item = data.value
                val style = style.value
                composable.D16Card(item, style!!, parameters)
            }
        }
    }

    override fun bind(card: ShadowCard) {
        // STEP: Update values
        data.value = Card.getSoccerPlayByPlayDataItem(card)
        this.style.value = card.style
        parameters = card.parameters

        // STEP: Update other non-composed view elements (i.e. background color)
        updateStyling(card.style)
        // `bind` requires `getSoccerPlayByPlayDataItem` to return an item and the card to carry a
        // style; either being null throws here.
        val item = data.value!!

        val style = style.value!!
        configureCardBackgroundAndBorder(item, style)
    }

    /**
     * Configure the background and border colors of the card.
     *
     * @param item The data item bound to the card.
     * @param style The style to be applied to the card.
     */
    private fun configureCardBackgroundAndBorder(item: LFPPlayItemData,style: Style) {
        // The fill colour depends on the play. A goal that is a client event gets the primary
        // tint, any other goal gets the secondary tint, and every other play type gets the card
        // background colour. Border colour and corner radius are the same in all three cases.
        if (item.type == LFPPlayItemData.Type.GOAL) {
            if (item.isClientEvent) {
                updateBackgroundAndBorderColor(
                    style.getCardPrimaryTintColor(context),
                    style.getCardBorderColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            } else {
                updateBackgroundAndBorderColor(
                    style.getCardSecondaryTintColor(context),
                    style.getCardBorderColor(context),
                    style.cardCornerRadius.radiusInDp
                )
            }
        } else {
            updateBackgroundAndBorderColor(
                style.getCardBGColor(context),
                style.getCardBorderColor(context),
                style.cardCornerRadius.radiusInDp
            )
        }
    }
}
