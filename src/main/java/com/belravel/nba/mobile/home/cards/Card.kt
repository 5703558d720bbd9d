package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.scores.data.Game

/**
 * One card of a card feed, read from a Card element:
 * `<Card Type="Media|GameScores|…" Preset="A15" CardType="List|Carousel" AnalyticsId="…">` with a
 * Style child and its items (MediaItem elements for Media, Game elements for GameScores).
 */
class Card(node: Node) {

    enum class ContentType {
        Media, GameSchedule, GameScores, GameBox, GameStats, Roster, ScheduleList, TeamStats, GameShots,
        TopCategory, PlayerStats, Events, TeamStatsLeaders, PlayerInjuries, TeamInjuries, GameFlow, Views,
        Countdown, SSOProfile, SSOForm;

        companion object {
            /** The type named (any case), or null for a name the app does not know. */
            @JvmStatic
            fun fromString(name: String): ContentType? = values().firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }
        }
    }

    enum class CardType { List, Carousel }

    /** Null when the feed names a type the app does not know. */
    val contentType: ContentType? = ContentType.fromString(node.getAttributeWithName("Type"))
    val preset: String = node.getAttributeWithName("Preset").trim()
    val cardType: CardType =
        if (node.getAttributeWithName("CardType").equals("Carousel", ignoreCase = true)) CardType.Carousel else CardType.List
    val analyticsId: String? = node.getAttributeWithName("AnalyticsId").ifEmpty { null }
    val style: Style = Style(node.getChildWithName("Style"))

    /** The card's items, parsed for the content types that have a reader; empty otherwise. */
    val items: List<Any> = when (contentType) {
        ContentType.Media -> node.getChildrenWithName("MediaItem").map { MediaItem(it) }
        ContentType.GameScores -> node.getChildrenWithName("Game").map { Game(it) }
        else -> emptyList()
    }

    /**
     * One row per item; a card without items still gives one row (with no data), and a card of an
     * unknown type gives none.
     */
    fun toShadowCards(): List<ShadowCard> {
        val type = contentType ?: return emptyList()
        return if (items.isEmpty()) listOf(ShadowCard(this, type, null, 0))
        else items.mapIndexed { index, item -> ShadowCard(this, type, item, index) }
    }

    companion object {
        @JvmStatic
        fun getMediaItem(card: ShadowCard): MediaItem? = card.data as? MediaItem

        @JvmStatic
        fun getGameScoresItem(card: ShadowCard): Game? = card.data as? Game
    }
}
