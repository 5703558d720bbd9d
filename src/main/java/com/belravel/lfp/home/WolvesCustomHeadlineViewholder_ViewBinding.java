/*
 * Finds each view of a WolvesCustomHeadlineViewholder in source by id, checks its type and stores
 * it in the matching holder field. unbind later sets all of those fields back to null. The target
 * reference is what lets unbind work once and refuse a second call.
 */
package com.belravel.lfp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.ui.CountdownClock;

public class WolvesCustomHeadlineViewholder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private WolvesCustomHeadlineViewholder target;

  public WolvesCustomHeadlineViewholder_ViewBinding(WolvesCustomHeadlineViewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing from source
    // or the view is not of the given class, so a layout without any of these fourteen views fails
    // at bind time.
    target.wolvesHeadlineButtonContainer = Utils.findRequiredViewAsType(source, R.id.wolves_headline_buttons_container, "field 'wolvesHeadlineButtonContainer'", LinearLayout.class);
    target.rootBackGroundView = Utils.findRequiredViewAsType(source, R.id.fa_wol_root_headline_background_view, "field 'rootBackGroundView'", LinearLayout.class);
    target.gameWidgetContainer = Utils.findRequiredViewAsType(source, R.id.fa_wol_game_widget_container, "field 'gameWidgetContainer'", LinearLayout.class);
    target.scoreOnlyContainer = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_score_container, "field 'scoreOnlyContainer'", LinearLayout.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.fa_wol_home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.compLogo = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_competition_logo, "field 'compLogo'", ImageView.class);
    target.live_bug = Utils.findRequiredViewAsType(source, R.id.fa_wol_live_text, "field 'live_bug'", TextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.fa_wol_away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.homeTeamScore = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_home_score, "field 'homeTeamScore'", TextView.class);
    target.awayTeamScore = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_away_score, "field 'awayTeamScore'", TextView.class);
    target.versusText = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_versus_text, "field 'versusText'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.fa_wol_headline_timestamp, "field 'timestamp'", TextView.class);
    target.countdownClock = Utils.findRequiredViewAsType(source, R.id.fa_wol_countdown_clock, "field 'countdownClock'", CountdownClock.class);
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.wolves_headline_sponsor, "field 'sponsorImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WolvesCustomHeadlineViewholder target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, calling bind on the holder would dereference these now-null fields.
    target.wolvesHeadlineButtonContainer = null;
    target.rootBackGroundView = null;
    target.gameWidgetContainer = null;
    target.scoreOnlyContainer = null;
    target.homeTeamLogo = null;
    target.compLogo = null;
    target.live_bug = null;
    target.awayTeamLogo = null;
    target.homeTeamScore = null;
    target.awayTeamScore = null;
    target.versusText = null;
    target.timestamp = null;
    target.countdownClock = null;
    target.sponsorImage = null;
  }
}
