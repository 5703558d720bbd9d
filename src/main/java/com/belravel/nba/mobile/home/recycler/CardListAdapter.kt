package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.inlineaudioplayer.InlineAudioPlayer
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.home.recycler.mediaviewholders.BaseMediaViewHolder
import com.belravel.nba.mobile.home.recycler.scoresviewholders.GameScoresD9ViewHolder

/**
 * The rows of a card list. Each row's view type is the one PresetItemViewResolver gives for its
 * card's content type and preset; rows whose type has no holder (or that carry no item) are left
 * out. Media presets without a layout of their own use the default preset's layout (A15).
 */
class CardListAdapter(
    private val analyticsMajor: String?,
    private val analyticsMinor: String?
) : RecyclerView.Adapter<BaseViewHolder>(), ViewHolderCacheProvider, MiscDataProvider {

    private val rows = ArrayList<ShadowCard>()
    private val d9ExpandedCache = HashMap<Int, Boolean>()

    override val inlineAudioManager: InlineAudioPlayer
        get() = InlineAudioPlayer

    override fun getD9GameScoreExpandedCache(): MutableMap<Int, Boolean> = d9ExpandedCache

    fun setCards(cards: List<Card>) {
        rows.clear()
        d9ExpandedCache.clear()
        cards.flatMap { it.toShadowCards() }.filterTo(rows) { it.data != null && hasHolder(it) }
        notifyDataSetChanged()
    }

    private fun viewTypeOf(row: ShadowCard): Int =
        PresetItemViewResolver.getResolvedItemViewType(row.contentType, row.preset, row.cardType == Card.CardType.Carousel)

    private fun hasHolder(row: ShadowCard): Boolean {
        val viewType = viewTypeOf(row)
        return viewType == GAME_SCORES_D9 || (viewType != 0 && row.contentType == Card.ContentType.Media)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = viewTypeOf(rows[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == GAME_SCORES_D9) {
            return GameScoresD9ViewHolder(inflater.inflate(R.layout.card_game_score_d9, parent, false), this)
        }
        val layout = when (viewType) {
            2001 -> R.layout.card_media_a2
            2002 -> R.layout.card_media_a4
            2016 -> R.layout.card_media_c1
            else -> R.layout.card_media_a15
        }
        val holder = BaseMediaViewHolder(inflater.inflate(layout, parent, false), this)
        // Before a row starts inline playback, any inline video of another row stops.
        holder.inlineMediaPlaybackPreAction = {
            if (ImaInlineVideoPlayer.isPlaying) {
                ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
            }
        }
        // When inline playback pauses, the row is drawn again from its item.
        holder.inlineMediaPlaybackPauseAction = {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(holder.adapterPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.cardView.major = analyticsMajor
        holder.cardView.minor = analyticsMinor
        holder.bind(rows[position])
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachedFromWindow()
    }

    companion object {
        const val GAME_SCORES_D9 = 2090
    }
}
