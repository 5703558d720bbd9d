/*
 * Binds a game score card whose team-event timeline can be expanded. After the base logos, bind
 * sets the team names, shows the views for the game state and rebuilds the event rows. It then
 * fills in the score texts and restores any expansion saved for this adapter position. Tapping a
 * started or finished game toggles the timeline. The pre-click flag is recorded in
 * expandedStateCache, which comes from the ViewHolderCacheProvider that the constructor requires.
 * The color overrides add the divider and every score text to the base theming.
 */
package com.belravel.nba.mobile.home.recycler.scoresviewholders

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.fa.wol.R
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.GameEvent
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.scores.data.Game
import com.belravel.nba.mobile.util.config.Config

/**
 * This class is for Game Score cards
 *
 */
class GameScoresD9ViewHolder(itemView: View, viewHolderCache: ViewHolderCacheProvider?): BaseScoresViewHolder(itemView) {

    private var homeTeamName : TextView
    private var awayTeamName : TextView
    private val gameClock : TextView
    private val preGameTime : TextView
    private val scoreSeparator : TextView // either 'V' or '-' sign
    private val homeScore : TextView
    private val awayScore : TextView
    private val scoreContainer: ViewGroup
    private val gamestate: TextView
    private val caret: ImageView
    private val scoreDivider: View
    private val scoreEventsContainer: ViewGroup

    /**
     * Keyed by adapter position. Each value is the item's isExpanded flag as it stood before the
     * latest click at that position.
     */
    internal val expandedStateCache: MutableMap<Int, Boolean>

    init {
        // The expanded-state cache is required, so construction throws IllegalArgumentException
        // instead of producing a holder without it.
        if (viewHolderCache == null) {
            throw IllegalArgumentException("Must provide team toggle cache")
        }
        // initialize the score expanded cache
        expandedStateCache = viewHolderCache.getD9GameScoreExpandedCache()

        this.homeTeamName = itemView.findViewById(R.id.home_team_name)
        this.awayTeamName = itemView.findViewById(R.id.away_team_name)
        this.gameClock = itemView.findViewById(R.id.game_clock)
        this.preGameTime = itemView.findViewById(R.id.game_time)
        this.scoreSeparator = itemView.findViewById(R.id.score_separator)
        this.homeScore = itemView.findViewById(R.id.home_team_score)
        this.awayScore = itemView.findViewById(R.id.away_team_score)
        this.scoreContainer = itemView.findViewById(R.id.score_container)
        this.gamestate = itemView.findViewById(R.id.game_state)
        this.caret = itemView.findViewById(R.id.game_caret)
        this.scoreDivider = itemView.findViewById(R.id.score_events_divider)
        this.scoreEventsContainer = itemView.findViewById(R.id.score_events_container)
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)

        card.data ?: return

        Card.getGameScoresItem(card)?.let {

            // Set up team names
            if(!TextUtils.isEmpty(it.home_team.name)) {
                homeTeamName.text = it.home_team.name
                homeTeamName.setTypeface(Config.getRegularFont(), Typeface.NORMAL)
            }

            if(!TextUtils.isEmpty(it.away_team.name)) {
                awayTeamName.text = it.away_team.name
                awayTeamName.setTypeface(Config.getRegularFont(), Typeface.NORMAL)
            }

            // Hide or show certain game scores values depending on game state
            collapseScore()
            val gameState: Game.GameState = it.state
            val style = card.style
            showHideViewsForGameState(gameState, style)

            // handle adding of game events/timeline
            val gameEvents = it.gameEvents
            // Rows are rebuilt even for PREVIEW games, whose timeline stays hidden because their
            // clicks do nothing.
            addGameEvents(gameEvents)

            // Set up score text fields (i.e. labels, scores, gameclock)
            it.state?.also { state ->
                when (state) {
                    Game.GameState.PREVIEW -> {
                        scoreSeparator.text = "V"
                        if (it.isTBA) {
                            preGameTime.text = it.tBAText
                        } else {
                            preGameTime.text = it.date_formatted
                        }
                    }

                    Game.GameState.FINAL ->  {
                        scoreSeparator.text = "-"
                        homeScore.text = it.home_team.score
                        awayScore.text = it.away_team.score
                        gamestate.text = it.gameState

                        //set bold
                        if (it.home_team.score.toInt() > it.away_team.score.toInt()){
                            homeTeamName.setTypeface(Config.getBoldFont(), Typeface.BOLD)
                        }
                        if (it.home_team.score.toInt() < it.away_team.score.toInt()){
                            awayTeamName.setTypeface(Config.getBoldFont(), Typeface.BOLD)
                        }
                    }

                    Game.GameState.CURRENT -> {
                        scoreSeparator.text = "-"
                        gameClock.text = it.clock
                        homeScore.text = it.home_team.score
                        awayScore.text = it.away_team.score
                    }
                }
            }

            // The listener captures this game item, so its isExpanded flag carries the toggle
            // state between clicks.
            val onClickListener = View.OnClickListener { _ ->
                if(it.state != Game.GameState.PREVIEW) {
                    // Trace: with isExpanded false, a click caches false, expands the card and
                    // sets the flag to true. A later rebind reads false, negates it to true and
                    // expands again.
                    expandedStateCache.put(adapterPosition, it.isExpanded)
                    if (it.isExpanded) {
                        collapseScore()
                    } else {
                        expandScore()
                    }
                    it.isExpanded = !it.isExpanded
                }
            }

            // The cached value is the pre-click flag, so the card is in its opposite, the state
            // the last click produced. For example, a cached true shows a collapsed card.
            if (expandedStateCache.containsKey(adapterPosition)) {
                it.isExpanded = !expandedStateCache.get(adapterPosition)!!
                if (it.isExpanded) {
                    expandScore()
                } else {
                    collapseScore()
                }
            }
            // The click action is set on every bind, so the listener always refers to the item
            // currently bound.
            setCardOnClickAction(onClickListener)
        }
    }

    /**
     * Each state shows an exact set of views. The caret appears only for FINAL and CURRENT, the
     * two states whose clicks toggle the timeline. The score and pre-game texts are switched here
     * and filled in by bind.
     */
    fun showHideViewsForGameState(type: Game.GameState, style: Style) {
        when(type) {
            Game.GameState.PREVIEW -> {
                caret.hide()
                homeScore.hide()
                awayScore.hide()
                gamestate.hide()
                preGameTime.show()
                gameClock.hide()
            }
            Game.GameState.FINAL -> {
                caret.show()
                gamestate.show()
                homeScore.show()
                awayScore.show()
                preGameTime.hide()
                gameClock.hide()
            }
            Game.GameState.CURRENT -> {
                caret.show()
                homeScore.show()
                awayScore.show()
                preGameTime.hide()
                gamestate.hide()
                gameClock.show()
            }
        }
    }

    override fun updateCardSecondaryTintColor(color: Int) {
        super.updateCardSecondaryTintColor(color)
        // The timeline divider takes the secondary tint along with the base card elements.
        scoreDivider.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Every text view on the card takes the primary color, including the separator and the
        // pre-game time that may currently be hidden.
        super.updateCardPrimaryTextColor(color)
        homeTeamName.setTextColor(color)
        awayTeamName.setTextColor(color)
        gameClock.setTextColor(color)
        gamestate.setTextColor(color)
        preGameTime.setTextColor(color)
        homeScore.setTextColor(color)
        awayScore.setTextColor(color)
        scoreSeparator.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
    }


    /*
     * Reveal score events container and rotate the caret
     */
    fun expandScore() {
        scoreDivider.show()
        scoreEventsContainer.show()
        // Rotating 180 degrees flips the caret to show the expanded state, and collapseScore turns
        // it back to 0.
        caret.rotation = 180f
    }

    /*
     * Collapse score events container and revert the caret
     */
    fun collapseScore() {
        scoreDivider.hide()
        scoreEventsContainer.hide()
        caret.rotation = 0f
    }

    fun addGameEvents(gameEvents: ArrayList<GameEvent>) {
        // Clear existing event timeline items
        scoreEventsContainer.removeAllViews()
        gameEvents.forEach { event ->
            // Inflate timeline event item
            // Inflating with the container but without attaching gives the row the container's
            // layout params. addView below attaches it once.
            val view = inflater.inflate(R.layout.play_timeline_event_item, scoreEventsContainer, false) as LinearLayout

            // Pull out the necessary views
            val eventClock: TextView = view.findViewById(R.id.play_event_minute)
            val homeTitle = view.findViewById<TextView>(R.id.play_event_home_title)
            val awayTitle = view.findViewById<TextView>(R.id.play_event_away_title)
            val homeDrawable = view.findViewById<ImageView>(R.id.play_event_home_icon)
            val awayDrawable = view.findViewById<ImageView>(R.id.play_event_away_icon)

            // Populate data
            eventClock.text = event.time

            // Populate correct content (home or away)
            if (event.isHome) {
                homeTitle.text = event.playerName
                // GameEvent.getDrawableIdFromType picks the icon from the event type, and Picasso
                // loads it into the home-side image.
                Picasso.get().load(GameEvent.getDrawableIdFromType(event.type)).into(homeDrawable)
            } else  {
                awayTitle.text = event.playerName
                Picasso.get().load(GameEvent.getDrawableIdFromType(event.type))
                        .into(awayDrawable)

            }
            // Rows are appended in list order, so the timeline follows the order of gameEvents.
            scoreEventsContainer.addView(view)
        }
    }

}
