/*
 * Fills a simpler match headline from BoxScoreData: team logos, names and scores, live and
 * full-time indicators, the clock, the competition name, the date and kickoff time, and a row of
 * link buttons. The constructor binds the view fields through ButterKnife, and bind can be called
 * again with new data. bind writes every text first and then uses box_state to choose which of
 * those views are visible. Buttons are rebuilt on each bind, with a divider after each button
 * except the last.
 */
package com.belravel.lfp.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

public class WolvesHeadlineViewholder {
    /**
     * Used for its Context when inflating buttons and resolving link clicks.
     */
    View rootView;

    @BindView(R.id.fa_home_team_logo)
    ImageView homeTeamLogo;
    @BindView(R.id.fa_away_team_logo)
    ImageView awayTeamLogo;
    @BindView(R.id.fa_home_team_name)
    TextView homeTeamName;
    @BindView(R.id.fa_away_team_name)
    TextView awayTeamName;
    @BindView(R.id.fa_live_indicator)
    TextView liveGameState;

    @BindView(R.id.fa_fulltime_indicator)
    TextView ftGameState;
    @BindView(R.id.fa_home_team_score)
    TextView homeTeamScore;
    @BindView(R.id.fa_away_team_score)
    TextView awayTeamScore;
    @BindView(R.id.fa_headline_clock)
    TextView clock;
    @BindView(R.id.fa_headline_competition)
    TextView competition;
    @BindView(R.id.fa_headline_kick_off_time)
    TextView kickOff;
    @BindView(R.id.fa_headline_timestamp)
    TextView timeStamp;
    @BindView(R.id.wolves_headline_buttons_container)
    LinearLayout wolvesHeadlineButtonContainer;


    public WolvesHeadlineViewholder(View rootView) {

        this.rootView = rootView;

        // Fills the @BindView fields from rootView; bind relies on all of them being set.
        ButterKnife.bind(this, rootView);
    }

    public void bind(final BoxScoreData data) {

        // Both logos use the LIGHT background variant and show the default team logo while
        // loading.
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.logoId, LogoFactory.BackgroundType.LIGHT)).
                placeholder(R.drawable.icon_teamlogo_default).into(homeTeamLogo);

        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.logoId, LogoFactory.BackgroundType.LIGHT)).
                placeholder(R.drawable.icon_teamlogo_default).into(awayTeamLogo);

        // All texts are set whatever the state, because the switch below only decides which of
        // them are seen.
        homeTeamName.setText(data.homeTeam.name);
        awayTeamName.setText(data.awayTeam.name);
        homeTeamScore.setText(data.homeTeam.score);
        awayTeamScore.setText(data.awayTeam.score);
        // The same game_state goes into both indicators; for CURRENT and FINAL only one of them is
        // left visible.
        liveGameState.setText(data.game_state);
        ftGameState.setText(data.game_state);
        clock.setText(data.clock);
        competition.setText(data.competitionName);
        timeStamp.setText(data.date_formatted);
        kickOff.setText(data.time_formatted);

        // PREVIEW shows the competition, date and kickoff with no scores; CURRENT shows the clock,
        // the scores and the live indicator; FINAL shows the scores and the full-time indicator.
        // Any other state keeps the previous visibilities.
        switch (data.box_state) {
            case PREVIEW:
                clock.setVisibility(View.GONE);
                competition.setVisibility(View.VISIBLE);
                timeStamp.setVisibility(View.VISIBLE);
                kickOff.setVisibility(View.VISIBLE);
                homeTeamScore.setVisibility(View.GONE);
                awayTeamScore.setVisibility(View.GONE);
                liveGameState.setVisibility(View.GONE);
                ftGameState.setVisibility(View.GONE);
                break;
            case CURRENT:
                clock.setVisibility(View.VISIBLE);
                competition.setVisibility(View.GONE);
                timeStamp.setVisibility(View.GONE);
                kickOff.setVisibility(View.GONE);
                homeTeamScore.setVisibility(View.VISIBLE);
                awayTeamScore.setVisibility(View.VISIBLE);
                liveGameState.setVisibility(View.VISIBLE);
                ftGameState.setVisibility(View.GONE);
                break;
            case FINAL:
                clock.setVisibility(View.GONE);
                competition.setVisibility(View.GONE);
                timeStamp.setVisibility(View.GONE);
                kickOff.setVisibility(View.GONE);
                homeTeamScore.setVisibility(View.VISIBLE);
                awayTeamScore.setVisibility(View.VISIBLE);
                liveGameState.setVisibility(View.GONE);
                ftGameState.setVisibility(View.VISIBLE);
                break;
        }

        // Buttons are built only with hasXmlButtonSupport and a non-empty list, and replace the
        // buttons of an earlier bind.
        wolvesHeadlineButtonContainer.removeAllViews();
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);

                LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated against the container without attaching, so the row gets the
                // container's layout params before addView.
                LinearLayout customLayout = (LinearLayout) inflater.inflate(R.layout.lfp_instadium_headline_button_view, wolvesHeadlineButtonContainer, false);

                TextView buttonText = customLayout.findViewById(R.id.lfp_instadium_headline_button_text);
                ImageView buttonIcon = customLayout.findViewById(R.id.lfp_instadium_headline_button_icon);
                View buttonDivider = customLayout.findViewById(R.id.lfp_instadium_headline_button_divider);

                buttonText.setText(button.title);

                // When ImageURL is empty, no icon image is loaded.
                if (button.ImageURL.length() > 0) {
                    Picasso.get().load(button.ImageURL).into(buttonIcon);
                }

                // Dividers separate buttons: with three buttons, indices 0 and 1 show a divider
                // and index 2 hides it. Both branches set it because inflated rows start from the
                // layout's default.
                if (i == data.headlineButtons.size() - 1) {
                    buttonDivider.setVisibility(View.GONE);
                } else {

                    buttonDivider.setVisibility(View.VISIBLE);

                }

                customLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only YC links react to a click, opening with PUSH_TOP; other links are
                        // ignored.
                        if (button.ycUrl.isYCLink()) {
                            YCUrlResolver.get().resolveUrl(button.ycUrl, rootView.getContext(), URLResolver.LaunchType.PUSH_TOP);
                        }
                    }
                });

                wolvesHeadlineButtonContainer.addView(customLayout);

            }



        }
    }
}
