/*
 * Fills a match headline card from one BoxScoreData: team and competition logos, scores in the
 * branding font, a date and time line, an optional sponsor image, state-dependent colours and
 * background, and a row of link buttons. The constructor binds the view fields to rootView through
 * ButterKnife, so bind can only be called after construction, and it can be called again with new
 * data. The match state (PREVIEW, CURRENT, FINAL) drives three steps: setUpTextViewColors,
 * getRootBackgroundForMatchState and the visibility switch in bind. The sponsor image, its click
 * listener and the button row are reset on every bind, so earlier data does not carry over into
 * them.
 */
package com.belravel.lfp.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.FontService;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.WatchListenClickHandler;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.ui.CountdownClock;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

public class WolvesCustomHeadlineViewholder {
    /**
     * rootView supplies the Context used for string and colour resources, the layout inflater and
     * URL resolution.
     */
    View rootView;

    @BindView(R.id.fa_wol_home_team_logo)
    ImageView homeTeamLogo;
    @BindView(R.id.fa_wol_away_team_logo)
    ImageView awayTeamLogo;
    @BindView(R.id.fa_wol_headline_home_score)
    TextView homeTeamScore;
    @BindView(R.id.fa_wol_headline_away_score)
    TextView awayTeamScore;
    @BindView(R.id.fa_wol_headline_versus_text)
    TextView versusText;
    @BindView(R.id.fa_wol_headline_timestamp)
    TextView timestamp;
    @BindView(R.id.fa_wol_headline_competition_logo)
    ImageView compLogo;
    @BindView(R.id.fa_wol_countdown_clock)
    CountdownClock countdownClock;
    @BindView(R.id.fa_wol_live_text)
    TextView live_bug;
    @BindView(R.id.wolves_headline_buttons_container)
    LinearLayout wolvesHeadlineButtonContainer;
    @BindView(R.id.wolves_headline_sponsor)
    ImageView sponsorImage;
    @BindView(R.id.fa_wol_headline_score_container)
    LinearLayout scoreOnlyContainer;
    @BindView(R.id.fa_wol_game_widget_container)
    LinearLayout gameWidgetContainer;
    @BindView(R.id.fa_wol_root_headline_background_view)
    LinearLayout rootBackGroundView;

    public WolvesCustomHeadlineViewholder(View rootView) {
        this.rootView = rootView;

        ButterKnife.bind(this, rootView);
    }


    /**
     * watchListenClickHandler receives clicks on buttons whose link is a WATCH_LISTEN feature,
     * together with this data.
     */
    public void bind(final BoxScoreData data, final HomeData cachedHomeData, final WatchListenClickHandler watchListenClickHandler) {
        // Both team logos use the LIGHT background variant, and the default team logo is shown
        // while the image loads.
        Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.logoId, LogoFactory.BackgroundType.LIGHT)).
                placeholder(R.drawable.icon_teamlogo_default).into(homeTeamLogo);

        Picasso.get().load(LogoFactory.logoUrl(data.awayTeam.logoId, LogoFactory.BackgroundType.LIGHT)).
                placeholder(R.drawable.icon_teamlogo_default).into(awayTeamLogo);


        // FINAL uses the dark competition logo and the other states use the normal one; an empty
        // URL leaves compLogo with whatever image it already had.
        if (data.box_state == BoxScoreData.BoxState.FINAL) {
            if (!TextUtils.isEmpty(data.competitionDarkUrl)) {
                Picasso.get().load(data.competitionDarkUrl).into(compLogo);
            }
        } else {
            if (!TextUtils.isEmpty(data.competitionUrl)) {
                Picasso.get().load(data.competitionUrl).into(compLogo);
            }
        }

        homeTeamScore.setText(data.homeTeam.score);
        awayTeamScore.setText(data.awayTeam.score);


        FontService.applyTypeface(rootView.getContext(), rootView.getContext().getResources().getString(R.string.custom_branding_font), homeTeamScore, 0);
        FontService.applyTypeface(rootView.getContext(), rootView.getContext().getResources().getString(R.string.custom_branding_font), awayTeamScore, 0);

        // For example, a date of "Sat 12 Oct" and a time of "3:00 PM" give "Sat 12 Oct | 3:00 pm",
        // and a game_state of "2H" with a clock of "67" gives "2H: 67'".
        String time = data.date_formatted_headline_fa_wol + " | " + data.time_formatted_headline_fa_wol.toLowerCase();
        String gameClockString = data.game_state + ": " + data.clock + "'";
        // These texts are defaults. FINAL later puts game_state into timestamp in bold, and
        // CURRENT replaces the live_bug text with gameClockString.
        timestamp.setText(time);
        // The regular font must be restored here because FINAL sets this same view to bold, and a
        // later non-FINAL bind would otherwise stay bold.
        timestamp.setTypeface(Config.getRegularFont());
        live_bug.setText(data.game_state);

        // Both branches set visibility and the click listener, so a rebind without a sponsor hides
        // the previous image and drops its old click target.
        if (!TextUtils.isEmpty(data.sponsorImageUrl)) {
            sponsorImage.setVisibility(View.VISIBLE);
            Picasso.get().load(data.sponsorImageUrl).into(sponsorImage);
        } else {
            sponsorImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.sponsorImageClickthroughUrl)) {
            sponsorImage.setOnClickListener(v -> YCUrlResolver.get().resolveUrl(data.sponsorImageClickthroughUrl, rootView.getContext()));
        } else {
            sponsorImage.setOnClickListener(null);
        }


        // Colours and background depend only on box_state, so they are applied before the
        // per-state visibility switch.
        setUpTextViewColors(data.box_state);
        getRootBackgroundForMatchState(data);

        // States not listed here leave every visibility as the previous bind left it.
        switch (data.box_state) {
            case PREVIEW:
                countdownClock.setVisibility(View.GONE);
                timestamp.setVisibility(View.VISIBLE);
                gameWidgetContainer.setVisibility(View.GONE);
                live_bug.setVisibility(View.GONE);

                // The countdown is started from mGameDateTime only when showPregameCountdown is
                // set; otherwise it becomes INVISIBLE and keeps its layout space, unlike the GONE
                // set just above.
                if (data.showPregameCountdown) {
                    if (countdownClock != null) {
                        countdownClock.setVisibility(View.VISIBLE);
                        countdownClock.startCountdown(data.mGameDateTime);
                    }
                } else {
                    countdownClock.setVisibility(View.INVISIBLE);
                }
                break;
            // CURRENT hides the date line and shows live_bug with gameClockString in place of the
            // plain game_state set earlier.
            case CURRENT:
                countdownClock.setVisibility(View.GONE);
                timestamp.setVisibility(View.GONE);
                gameWidgetContainer.setVisibility(View.VISIBLE);
                scoreOnlyContainer.setVisibility(View.VISIBLE);
                live_bug.setVisibility(View.VISIBLE);
                live_bug.setText(gameClockString);
                break;
            // FINAL reuses the timestamp view to show game_state in bold in place of the date and
            // time text.
            case FINAL:
                countdownClock.setVisibility(View.GONE);
                timestamp.setVisibility(View.VISIBLE);
                timestamp.setText(data.game_state);
                timestamp.setTypeface(Typeface.DEFAULT_BOLD);
                live_bug.setVisibility(View.GONE);
                gameWidgetContainer.setVisibility(View.VISIBLE);
                scoreOnlyContainer.setVisibility(View.VISIBLE);
                break;
        }



        // Buttons need hasXmlButtonSupport and a non-empty list. The buttons of an earlier bind
        // are removed first.
        wolvesHeadlineButtonContainer.removeAllViews();
        if (data.hasXmlButtonSupport && data.headlineButtons != null && data.headlineButtons.size() > 0) {
            for (int i = 0; i < data.headlineButtons.size(); i++) {
                final BoxScoreData.HeadlineButton button = data.headlineButtons.get(i);

                LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Passing the container with attachToRoot false gives the button the container's
                // layout params; addView at the end of the loop attaches it.
                LinearLayout customLayout = (LinearLayout) inflater.inflate(R.layout.lfp_instadium_headline_button_view, wolvesHeadlineButtonContainer, false);

                TextView buttonText = customLayout.findViewById(R.id.lfp_instadium_headline_button_text);
                ImageView buttonIcon = customLayout.findViewById(R.id.lfp_instadium_headline_button_icon);
                View buttonDivider = customLayout.findViewById(R.id.lfp_instadium_headline_button_divider);

                buttonText.setText(button.title);

                // When ImageURL is empty, no image is loaded into the icon.
                if (button.ImageURL.length() > 0) {
                    Picasso.get().load(button.ImageURL).into(buttonIcon);
                }



                // WATCH_LISTEN feature links go to the handler, other YC links open through the
                // resolver with PUSH_TOP, and any other link does nothing on click.
                customLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button.ycUrl.isBelraVelFeature("WATCH_LISTEN")) {
                            watchListenClickHandler.onWatchListenClick(button.ycUrl, data);
                        } else if (button.ycUrl.isYCLink()) {
                           YCUrlResolver.get().resolveUrl(button.ycUrl, rootView.getContext(), URLResolver.LaunchType.PUSH_TOP);
                        }
                    }
                });

                // Text, icon tint and divider are always text_black whatever the match state. The
                // divider keeps its layout visibility on every button, including the last.
                buttonText.setTextColor(ContextCompat.getColor(rootView.getContext(),R.color.text_black));
                buttonIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.text_black));
                buttonDivider.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.text_black));

                wolvesHeadlineButtonContainer.addView(customLayout);
            }
        }
    }


    /**
     * Sets one background drawable per match state; any other state leaves the current background
     * in place.
     */
    private void  getRootBackgroundForMatchState(BoxScoreData data){

        switch (data.box_state){
            case PREVIEW:
                rootBackGroundView.setBackgroundResource(R.drawable.headline_photo_background_mob_prematch);
                break;
            case CURRENT:
                rootBackGroundView.setBackgroundResource(R.drawable.headline_photo_background_mob_gameday);
                break;
            case FINAL:
                rootBackGroundView.setBackgroundResource(R.drawable.headline_photo_background_mob_postmatch);
                break;
        }
    }

    /**
     * Both scores, the versus text and the timestamp turn white for FINAL and text_black for every
     * other state.
     */
    private void setUpTextViewColors(BoxScoreData.BoxState box_state) {
        homeTeamScore.setTextColor(box_state != BoxScoreData.BoxState.FINAL ? ContextCompat.getColor(rootView.getContext(), R.color.text_black) : ContextCompat.getColor(rootView.getContext(), R.color.white));
        awayTeamScore.setTextColor(box_state != BoxScoreData.BoxState.FINAL ? ContextCompat.getColor(rootView.getContext(), R.color.text_black) : ContextCompat.getColor(rootView.getContext(), R.color.white));
        versusText.setTextColor(box_state != BoxScoreData.BoxState.FINAL ? ContextCompat.getColor(rootView.getContext(), R.color.text_black) : ContextCompat.getColor(rootView.getContext(), R.color.white));
        timestamp.setTextColor(box_state != BoxScoreData.BoxState.FINAL ? ContextCompat.getColor(rootView.getContext(), R.color.text_black) : ContextCompat.getColor(rootView.getContext(), R.color.white));
    }
}
