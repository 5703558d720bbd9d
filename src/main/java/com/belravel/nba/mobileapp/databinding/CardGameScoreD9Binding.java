/*
 * Holds typed references to the sixteen child views of the card_game_score_d9 layout. These are
 * the home and away names and scores, two team logos, the game clock, state and time, a caret, a
 * penalty result line, and the score and score-events containers with their separator and divider.
 * Both inflate overloads inflate the layout and pass the root to bind, which resolves each id in a
 * fixed order and fails on the first one that is absent. A binding is made only when all sixteen
 * views exist and the root is an AnalyticsReportingCardView, and every public field is final and
 * non-null from then on.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardGameScoreD9Binding implements ViewBinding {
    /**
     * This is the card root. It is never looked up by id, because bind gets it by casting the view
     * it was given.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    @NonNull
    public final FontTextView awayTeamName;

    /**
     * Both score fields and gameTime use AutoResizeFontTextView, while the names, clock and state
     * use FontTextView. bind enforces each declared class through its cast.
     */
    @NonNull
    public final AutoResizeFontTextView awayTeamScore;

    /**
     * Here this id must hold a LinearLayout, not the FrameLayout expected under the same id in the
     * other card bindings. Layouts are checked independently, so each layout decides the class.
     */
    @NonNull
    public final LinearLayout cardParentContainer;

    @NonNull
    public final FontTextView cardPenaltyResult;

    /**
     * The logos are named by side, left and right, not by home and away, and bind does not tie
     * either logo to a team field.
     */
    @NonNull
    public final ImageView cardScheduleNewLeftTeamLogo;

    @NonNull
    public final ImageView cardScheduleNewRightTeamLogo;

    @NonNull
    public final ImageView gameCaret;

    @NonNull
    public final FontTextView gameClock;

    @NonNull
    public final FontTextView gameState;

    @NonNull
    public final AutoResizeFontTextView gameTime;

    @NonNull
    public final FontTextView homeTeamName;

    @NonNull
    public final AutoResizeFontTextView homeTeamScore;

    @NonNull
    public final LinearLayout scoreContainer;

    @NonNull
    public final LinearLayout scoreEventsContainer;

    /**
     * Typed as a plain View, so any view class under score_events_divider is accepted.
     */
    @NonNull
    public final View scoreEventsDivider;

    @NonNull
    public final FontTextView scoreSeparator;

    /**
     * The constructor is private, and bind is its only caller, passing views that have already
     * been checked for null.
     */
    private CardGameScoreD9Binding(@NonNull AnalyticsReportingCardView rootView,
                                   @NonNull FontTextView awayTeamName,
                                   @NonNull AutoResizeFontTextView awayTeamScore,
                                   @NonNull LinearLayout cardParentContainer,
                                   @NonNull FontTextView cardPenaltyResult,
                                   @NonNull ImageView cardScheduleNewLeftTeamLogo,
                                   @NonNull ImageView cardScheduleNewRightTeamLogo, @NonNull ImageView gameCaret,
                                   @NonNull FontTextView gameClock, @NonNull FontTextView gameState,
                                   @NonNull AutoResizeFontTextView gameTime,
                                   @NonNull FontTextView homeTeamName,
                                   @NonNull AutoResizeFontTextView homeTeamScore,
                                   @NonNull LinearLayout scoreContainer,
                                   @NonNull LinearLayout scoreEventsContainer,
                                   @NonNull View scoreEventsDivider,
                                   @NonNull FontTextView scoreSeparator) {
        this.rootView = rootView;
        this.awayTeamName = awayTeamName;
        this.awayTeamScore = awayTeamScore;
        this.cardParentContainer = cardParentContainer;
        this.cardPenaltyResult = cardPenaltyResult;
        this.cardScheduleNewLeftTeamLogo = cardScheduleNewLeftTeamLogo;
        this.cardScheduleNewRightTeamLogo = cardScheduleNewRightTeamLogo;
        this.gameCaret = gameCaret;
        this.gameClock = gameClock;
        this.gameState = gameState;
        this.gameTime = gameTime;
        this.homeTeamName = homeTeamName;
        this.homeTeamScore = homeTeamScore;
        this.scoreContainer = scoreContainer;
        this.scoreEventsContainer = scoreEventsContainer;
        this.scoreEventsDivider = scoreEventsDivider;
        this.scoreSeparator = scoreSeparator;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        // Returns the root as AnalyticsReportingCardView, covariantly narrowing the View type that
        // ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static CardGameScoreD9Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGameScoreD9Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root read its layout params from parent
        // while inflate still returns the root. The manual addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.card_game_score_d9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever path built the tree, bind validates it the same way.
        return bind(root);
    }

    @NonNull
    public static CardGameScoreD9Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants in this order. Each generic result
            // is cast to the declared local type, so a wrong view class throws ClassCastException
            // rather than the missing-view error.
            id = R.id.away_team_name;
            FontTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamName == null) {
                break missingId;
            }

            id = R.id.away_team_score;
            AutoResizeFontTextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamScore == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            id = R.id.card_penalty_result;
            FontTextView cardPenaltyResult = ViewBindings.findChildViewById(rootView, id);
            if (cardPenaltyResult == null) {
                break missingId;
            }

            id = R.id.card_schedule_new_left_team_logo;
            ImageView cardScheduleNewLeftTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardScheduleNewLeftTeamLogo == null) {
                break missingId;
            }

            id = R.id.card_schedule_new_right_team_logo;
            ImageView cardScheduleNewRightTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardScheduleNewRightTeamLogo == null) {
                break missingId;
            }

            id = R.id.game_caret;
            ImageView gameCaret = ViewBindings.findChildViewById(rootView, id);
            if (gameCaret == null) {
                break missingId;
            }

            id = R.id.game_clock;
            FontTextView gameClock = ViewBindings.findChildViewById(rootView, id);
            if (gameClock == null) {
                break missingId;
            }

            id = R.id.game_state;
            FontTextView gameState = ViewBindings.findChildViewById(rootView, id);
            if (gameState == null) {
                break missingId;
            }

            // Example: if game_time is absent, the nine lookups before it pass, id becomes
            // R.id.game_time and the break fires. home_team_name and the ids after it are never
            // searched.
            id = R.id.game_time;
            AutoResizeFontTextView gameTime = ViewBindings.findChildViewById(rootView, id);
            if (gameTime == null) {
                break missingId;
            }

            id = R.id.home_team_name;
            FontTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamName == null) {
                break missingId;
            }

            id = R.id.home_team_score;
            AutoResizeFontTextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamScore == null) {
                break missingId;
            }

            id = R.id.score_container;
            LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (scoreContainer == null) {
                break missingId;
            }

            id = R.id.score_events_container;
            LinearLayout scoreEventsContainer = ViewBindings.findChildViewById(rootView, id);
            if (scoreEventsContainer == null) {
                break missingId;
            }

            id = R.id.score_events_divider;
            View scoreEventsDivider = ViewBindings.findChildViewById(rootView, id);
            if (scoreEventsDivider == null) {
                break missingId;
            }

            id = R.id.score_separator;
            FontTextView scoreSeparator = ViewBindings.findChildViewById(rootView, id);
            if (scoreSeparator == null) {
                break missingId;
            }

            // The cast to AnalyticsReportingCardView runs only after all sixteen lookups have
            // succeeded. A root of another class throws ClassCastException here.
            return new CardGameScoreD9Binding((AnalyticsReportingCardView) rootView, awayTeamName,
                    awayTeamScore, cardParentContainer, cardPenaltyResult, cardScheduleNewLeftTeamLogo,
                    cardScheduleNewRightTeamLogo, gameCaret, gameClock, gameState, gameTime,
                    homeTeamName, homeTeamScore, scoreContainer, scoreEventsContainer, scoreEventsDivider,
                    scoreSeparator);
        }
        // Only a break reaches this line, so id holds the id that failed, and getResourceName
        // gives its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
