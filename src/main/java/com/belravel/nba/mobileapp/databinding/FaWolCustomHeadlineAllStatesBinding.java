/*
 * Gives typed access to the fa_wol_custom_headline_all_states layout: two team logos, a
 * CountdownClock, home and away score texts, a competition logo, timestamp and versus texts, a
 * live label, a sponsor image and several containers. Callers either inflate the layout through
 * the inflate overloads or hand an existing root to bind, and both paths converge on bind. bind
 * resolves all fourteen child views in declaration order. If any is absent, bind throws before
 * constructing anything, so every field of a returned instance is non-null.
 * faWolRootHeadlineBackgroundView is the root itself, so it and getRoot return the same
 * LinearLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.CountdownClock;
import com.belravel.nba.mobileapp.R;

public final class FaWolCustomHeadlineAllStatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView faWolAwayTeamLogo;

    /**
     * Typed as the CountdownClock view class, so the layout must declare that class for this id. A
     * different type at this id fails with ClassCastException in bind rather than returning null.
     */
    @NonNull
    public final CountdownClock faWolCountdownClock;

    @NonNull
    public final LinearLayout faWolGameWidgetContainer;

    @NonNull
    public final FontTextView faWolHeadlineAwayScore;

    @NonNull
    public final ImageView faWolHeadlineCompetitionLogo;

    @NonNull
    public final FontTextView faWolHeadlineHomeScore;

    @NonNull
    public final LinearLayout faWolHeadlineScoreContainer;

    @NonNull
    public final AutoResizeFontTextView faWolHeadlineTimestamp;

    @NonNull
    public final AutoResizeFontTextView faWolHeadlineVersusText;

    @NonNull
    public final ImageView faWolHomeTeamLogo;

    @NonNull
    public final TextView faWolLiveText;

    /**
     * Not looked up by id: it is the root view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout faWolRootHeadlineBackgroundView;

    @NonNull
    public final LinearLayout llFaWolBroadcasterIvContainer;

    @NonNull
    public final LinearLayout wolvesHeadlineButtonsContainer;

    @NonNull
    public final ImageView wolvesHeadlineSponsor;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found. The
     * fields are final and fixed for the binding's lifetime.
     */
    private FaWolCustomHeadlineAllStatesBinding(@NonNull LinearLayout rootView, @NonNull ImageView faWolAwayTeamLogo,
                                                @NonNull CountdownClock faWolCountdownClock,
                                                @NonNull LinearLayout faWolGameWidgetContainer,
                                                @NonNull FontTextView faWolHeadlineAwayScore,
                                                @NonNull ImageView faWolHeadlineCompetitionLogo,
                                                @NonNull FontTextView faWolHeadlineHomeScore,
                                                @NonNull LinearLayout faWolHeadlineScoreContainer,
                                                @NonNull AutoResizeFontTextView faWolHeadlineTimestamp,
                                                @NonNull AutoResizeFontTextView faWolHeadlineVersusText,
                                                @NonNull ImageView faWolHomeTeamLogo, @NonNull TextView faWolLiveText,
                                                @NonNull LinearLayout faWolRootHeadlineBackgroundView,
                                                @NonNull LinearLayout llFaWolBroadcasterIvContainer,
                                                @NonNull LinearLayout wolvesHeadlineButtonsContainer,
                                                @NonNull ImageView wolvesHeadlineSponsor) {
        this.rootView = rootView;
        this.faWolAwayTeamLogo = faWolAwayTeamLogo;
        this.faWolCountdownClock = faWolCountdownClock;
        this.faWolGameWidgetContainer = faWolGameWidgetContainer;
        this.faWolHeadlineAwayScore = faWolHeadlineAwayScore;
        this.faWolHeadlineCompetitionLogo = faWolHeadlineCompetitionLogo;
        this.faWolHeadlineHomeScore = faWolHeadlineHomeScore;
        this.faWolHeadlineScoreContainer = faWolHeadlineScoreContainer;
        this.faWolHeadlineTimestamp = faWolHeadlineTimestamp;
        this.faWolHeadlineVersusText = faWolHeadlineVersusText;
        this.faWolHomeTeamLogo = faWolHomeTeamLogo;
        this.faWolLiveText = faWolLiveText;
        this.faWolRootHeadlineBackgroundView = faWolRootHeadlineBackgroundView;
        this.llFaWolBroadcasterIvContainer = llFaWolBroadcasterIvContainer;
        this.wolvesHeadlineButtonsContainer = wolvesHeadlineButtonsContainer;
        this.wolvesHeadlineSponsor = wolvesHeadlineSponsor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as faWolRootHeadlineBackgroundView.
        return rootView;
    }

    @NonNull
    public static FaWolCustomHeadlineAllStatesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaWolCustomHeadlineAllStatesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind always gets the
        // headline root; the parent is used only to build layout params. addView then attaches the
        // root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fa_wol_custom_headline_all_states, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaWolCustomHeadlineAllStatesBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at a break it names the first missing view. For
        // example, if every view up to fa_wol_live_text exists but
        // ll_fa_wol_broadcaster_iv_container does not, the error names that container.
        int id;
        missingId: {
            id = R.id.fa_wol_away_team_logo;
            ImageView faWolAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (faWolAwayTeamLogo == null) {
                break missingId;
            }

            id = R.id.fa_wol_countdown_clock;
            CountdownClock faWolCountdownClock = ViewBindings.findChildViewById(rootView, id);
            if (faWolCountdownClock == null) {
                break missingId;
            }

            id = R.id.fa_wol_game_widget_container;
            LinearLayout faWolGameWidgetContainer = ViewBindings.findChildViewById(rootView, id);
            if (faWolGameWidgetContainer == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_away_score;
            FontTextView faWolHeadlineAwayScore = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineAwayScore == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_competition_logo;
            ImageView faWolHeadlineCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineCompetitionLogo == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_home_score;
            FontTextView faWolHeadlineHomeScore = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineHomeScore == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_score_container;
            LinearLayout faWolHeadlineScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineScoreContainer == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_timestamp;
            // Both AutoResizeFontTextView lookups, the timestamp and the versus text, follow the
            // same rule: a null result ends binding immediately and later ids are never searched.
            AutoResizeFontTextView faWolHeadlineTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineTimestamp == null) {
                break missingId;
            }

            id = R.id.fa_wol_headline_versus_text;
            AutoResizeFontTextView faWolHeadlineVersusText = ViewBindings.findChildViewById(rootView, id);
            if (faWolHeadlineVersusText == null) {
                break missingId;
            }

            id = R.id.fa_wol_home_team_logo;
            ImageView faWolHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (faWolHomeTeamLogo == null) {
                break missingId;
            }

            id = R.id.fa_wol_live_text;
            TextView faWolLiveText = ViewBindings.findChildViewById(rootView, id);
            if (faWolLiveText == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, since findChildViewById looks
            // only below rootView. It cannot be missing, but the cast throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout faWolRootHeadlineBackgroundView = (LinearLayout) rootView;

            id = R.id.ll_fa_wol_broadcaster_iv_container;
            LinearLayout llFaWolBroadcasterIvContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFaWolBroadcasterIvContainer == null) {
                break missingId;
            }

            // The last three lookups run after the root cast, so a root that is not a LinearLayout
            // fails with ClassCastException before these ids are checked.
            id = R.id.wolves_headline_buttons_container;
            LinearLayout wolvesHeadlineButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (wolvesHeadlineButtonsContainer == null) {
                break missingId;
            }

            id = R.id.wolves_headline_sponsor;
            ImageView wolvesHeadlineSponsor = ViewBindings.findChildViewById(rootView, id);
            if (wolvesHeadlineSponsor == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root is passed twice, once as
            // rootView and once as faWolRootHeadlineBackgroundView.
            return new FaWolCustomHeadlineAllStatesBinding((LinearLayout) rootView, faWolAwayTeamLogo,
                    faWolCountdownClock, faWolGameWidgetContainer, faWolHeadlineAwayScore,
                    faWolHeadlineCompetitionLogo, faWolHeadlineHomeScore, faWolHeadlineScoreContainer,
                    faWolHeadlineTimestamp, faWolHeadlineVersusText, faWolHomeTeamLogo, faWolLiveText,
                    faWolRootHeadlineBackgroundView, llFaWolBroadcasterIvContainer, wolvesHeadlineButtonsContainer,
                    wolvesHeadlineSponsor);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // points at the exact layout entry, such as one ending in id/wolves_headline_sponsor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
