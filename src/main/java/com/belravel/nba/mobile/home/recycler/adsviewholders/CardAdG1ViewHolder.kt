/*
 * Binds an inline advertisement card in the home feed. The ad item's type picks one of three
 * exclusive presentations: an Ad Manager banner built into a container, a Foyo banner view, or a
 * static image that opens a link when tapped. The other two ad views are hidden in each case. An
 * impression callback is registered for every ad item. Afterwards the card's style and optional
 * background image are applied, whatever the ad type.
 */
package com.belravel.nba.mobile.home.recycler.adsviewholders

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.melretec.ad.sdk.callback.IAdCallback
import com.melretec.ad.sdk.widget.BannerView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ads.AdData
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.consents.YCConsentManager
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobile.web.WebActivity
import com.belravel.nba.mobileapp.R

class CardAdG1ViewHolder(
        itemView: View
) : BaseViewHolder(itemView) {

    /**
     * Left empty so the base class's background and border colouring is not applied to this card.
     */
    override fun updateBackgroundAndBorderColor(
            cardBGColor: Int,
            cardBorderColor: Int,
            borderRadius: Int
    ) {
        // Ad card has it's own styling...
    }

    private val adImage: ImageView = itemView.findViewById(R.id.ad_image)
    private val adViewContainer: ViewGroup = itemView.findViewById(R.id.ad_view_container)
    private val adBackgroundImage: ImageView = itemView.findViewById(R.id.card_ad_background_image)
    private val foyoBannerAd: BannerView = itemView.findViewById(R.id.foyo_banner_view)

    override fun bind(card: ShadowCard) {
        val cardAdItem = Card.getInlineAdItem(card)
        // Holders are recycled: the ad views and the tap action of an earlier ad go first, and
        // the branch below that binds this ad shows its own view again.
        cardView.clearOnClickActions()
        adImage.hide()
        adViewContainer.hide()
        foyoBannerAd.hide()
        // Nothing ad-specific is bound when the card carries no inline ad item.
        cardAdItem?.let { cardAdItem ->
            cardView.setCardImpCustomAction {
                // The impression uses the adapter position as the section id and flags whether an
                // Ad Manager unit id is present.
                cardView.redesignAnalyticsReporter.reportInlineAdCardImpressionEvent(
                        major = cardView.major,
                        minor = cardView.minor,
                        labeledResource = cardAdItem.id,
                        redesignLeagueId = null,
                        sectionId = adapterPosition.toString(),
                        isDoubleclick = cardAdItem.doubleclick_id != null
                )
            }


            // Type strings are mapped by `AdData.Type.fromString`; any type other than the two
            // banner kinds falls through to the image branch.
            when (AdData.Type.fromString(cardAdItem.type)) {
                AdData.Type.DOUBLECLICK -> {
                    if (cardAdItem.doubleclick_id != null) {

                        adImage.hide()
                        foyoBannerAd.hide()
                        // Holders are recycled, so any banner added by an earlier bind is removed
                        // before a new one is inserted.
                        adViewContainer.removeAllViews()
                        val dfpAdView = AdManagerAdView(context)
                        dfpAdView.setAdSizes(AdSize.BANNER)
                        dfpAdView.adUnitId = cardAdItem.doubleclick_id
                        val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        adViewContainer.addView(dfpAdView, params)

                        val adRequest = AdManagerAdRequest.Builder()

                        val parameters: HashMap<String, ArrayList<String>>? =
                                cardAdItem.dfpCustomParametersMapping?.custom_parameters
                        parameters?.run {

                            // Each value list is edited in place, so every entry equal to the slot
                            // placeholder becomes inline. For example, ["%YCADSLOT%", "x"] is sent
                            // as ["inline", "x"]. This changes the lists held by the ad item
                            // itself.
                            for ((key, value) in this) {
                                for (i in value.indices) {
                                    if (value[i] == "%YCADSLOT%") {
                                        value[i] = "inline"
                                    }
                                }

                                adRequest.addCustomTargeting(key, value)
                            }
                        }

                        val extras = Bundle()
                        // Ad Manager reads npa as a non-personalised-ads flag: granted consent
                        // sends 0, and anything else sends 1.
                        extras.putString("npa", if (YCConsentManager.getInstance(context).adMobConsentStatus) "0" else "1")
                        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        dfpAdView.loadAd(adRequest.build())
                        adViewContainer.show()
                    }
                }
                AdData.Type.FOYOWOLVESADS -> {
                    // `TextUtils.isEmpty` treats both a null and an empty unit id as missing.
                    if (!TextUtils.isEmpty(cardAdItem.ad_unit_id)) {
                        adImage.hide()
                        adViewContainer.hide()
                        foyoBannerAd.show()
                        foyoBannerAd.setAdUnitId(cardAdItem.ad_unit_id)
                        // Only failures are acted on, by logging the message; the other callbacks
                        // do nothing.
                        foyoBannerAd.setAdCallback(object : IAdCallback {
                            override fun onLoadSuccess() {

                            }

                            override fun onFail(s: String) {
                                Log.d("ADS", "onFail() called with: s = [$s]")
                            }

                            override fun show() {

                            }

                            override fun close() {

                            }

                            override fun onClick() {

                            }
                        })
                        foyoBannerAd.loadAd()
                    }
                }
                else -> {
                    // Image ads need a non-empty image URL; in that case the image view is the
                    // only ad view shown.
                    if (cardAdItem.image_url.isNotEmpty()) {
                        adImage.show()
                        adViewContainer.hide()
                        foyoBannerAd.hide()

                        Glide.with(context).load(cardAdItem.image_url).into(adImage)

                        // A tap first records an inline click for the home section, then navigates
                        // only if a non-empty clickthrough URL is present.
                        setCardOnClickAction {
                            AnalyticsManager.registerInlineClickEvent(
                                    context.resources.getString(R.string.analytics_res_major_home),
                                    null,
                                    cardAdItem.id,
                                    context.resources.getString(R.string.app_id)
                            )

                            cardAdItem.clickthrough_url?.let { url ->
                                if (url.isNotEmpty()) {
                                    val intent: Intent

                                    // Any URL starting with http, including https, opens in the
                                    // in-app web view with the ad's title and id passed as extras;
                                    // other schemes go through the URL resolver.
                                    if (url.startsWith("http")) {
                                        intent = Intent(context, WebActivity::class.java).apply {
                                            putExtra("YinzMenuActivity url param", cardAdItem.clickthrough_url)
                                            putExtra("YinzMenuActivity title param", cardAdItem.title)
                                            putExtra("YinzMenuActivity major res param", "AD_WEB")
                                            putExtra("YinzMenuActivity minor res param", cardAdItem.id)
                                        }
                                    } else {
                                        intent = YCUrlResolver.get().intentForUrl(
                                                cardAdItem.clickthrough_url,
                                                context,
                                                URLResolver.LaunchType.DO_NOT_LAUNCH
                                        )
                                    }

                                    // Both branches end here, so the intent from either path is
                                    // started from the card's context.
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Updating the styling
        updateStyling(card.style)

        /**
         * Common Styling for Card
         */
        if (!TextUtils.isEmpty(card.style.cardBackgroundImageUrl)) {
            // The background is loaded with Picasso, while the ad image uses Glide. A null or
            // empty URL hides the view, so a recycled holder does not keep an older background.
            Picasso.get().load(card.style.cardBackgroundImageUrl)
                .into(adBackgroundImage)
            adBackgroundImage.show()
        } else {
            adBackgroundImage.hide()
        }
    }

}
