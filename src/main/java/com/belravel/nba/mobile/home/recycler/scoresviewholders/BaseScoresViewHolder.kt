/*
 * Binds the team logos shared by game score cards. When the card has data and a game scores item,
 * it sets a minor analytics type that includes the game id. It then builds light-background logo
 * URLs for both teams and loads each one with Picasso, showing a default placeholder while
 * loading. Last, it applies the card style. Subclasses such as GameScoresD9ViewHolder call this
 * bind first and then fill in their own fields.
 */
package com.belravel.nba.mobile.home.recycler.scoresviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory

/**
 * Base class for all game score view holders
 *
 * Handles team logo
 *
 */
open class BaseScoresViewHolder(itemView: View) : BaseViewHolder(itemView) {
   /**
    * Nullable because findViewById returns null when the inflated layout has no such view. Bind
    * then skips loading for that side.
    */
   private val homeTeamLogo: ImageView? = itemView.findViewById(R.id.home_team_icon)
   private val awayTeamLogo: ImageView? = itemView.findViewById(R.id.away_team_icon)

   override fun bind(card: ShadowCard) {
      card.data ?: return

      Card.getGameScoresItem(card)?.let {
         cardView.redesignAnalyticsReporter.apply {
            buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, it.game_id).also {
               overrideAnalyticsTypeMinor(it)
            }
         }
         // Set up logo urls
         val homeLogoUrl = LogoFactory.logoUrl(it.home_team.logoId, LogoFactory.BackgroundType.LIGHT)
         val awayLogoUrl = LogoFactory.logoUrl(it.away_team.logoId, LogoFactory.BackgroundType.LIGHT)

         // Load home team logo
         if (!homeLogoUrl.isNullOrBlank() && homeTeamLogo != null) {
            // The blank check above rejects null, empty and whitespace-only URLs. Trim removes
            // surrounding spaces before Picasso loads the URL.
            Picasso.get().load(homeLogoUrl.trim()).placeholder(R.drawable.icon_teamlogo_default).into(homeTeamLogo)
            homeTeamLogo.visibility = View.VISIBLE
         } else {
            // INVISIBLE, unlike GONE, keeps the logo's space in the layout. This also hides any
            // logo left from an earlier bind of this recycled holder.
            homeTeamLogo?.visibility = View.INVISIBLE
         }

         // Load away team logo
         if (!awayLogoUrl.isNullOrBlank() && awayTeamLogo != null) {
            Picasso.get().load(awayLogoUrl.trim()).placeholder(R.drawable.icon_teamlogo_default).into(awayTeamLogo)
            awayTeamLogo.visibility = View.VISIBLE
         } else {
            awayTeamLogo?.visibility = View.INVISIBLE
         }

         updateStyling(card.style)
      }
   }
}
