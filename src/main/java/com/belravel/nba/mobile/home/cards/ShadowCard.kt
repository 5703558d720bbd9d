package com.belravel.nba.mobile.home.cards

/**
 * One row of the card list: a card together with one of its items ([data]) and that item's
 * position within the card.
 */
class ShadowCard(val card: Card, val contentType: Card.ContentType, val data: Any?, val carouselPosition: Int) {
    val style: Style get() = card.style
    val analyticsId: String? get() = card.analyticsId
    val cardType: Card.CardType get() = card.cardType
    val preset: String get() = card.preset
}
