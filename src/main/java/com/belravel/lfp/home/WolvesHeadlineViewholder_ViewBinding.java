/*
 * Looks up each view of a WolvesHeadlineViewholder in source by id, checks its type and assigns it
 * to the holder field of the same name. unbind clears all those fields and allows only one call.
 */
package com.belravel.lfp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.fa.wol.R;

public class WolvesHeadlineViewholder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private WolvesHeadlineViewholder target;

  public WolvesHeadlineViewholder_ViewBinding(WolvesHeadlineViewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing from source or
    // the view has the wrong class.
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.fa_home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.fa_away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.fa_home_team_name, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.fa_away_team_name, "field 'awayTeamName'", TextView.class);
    target.liveGameState = Utils.findRequiredViewAsType(source, R.id.fa_live_indicator, "field 'liveGameState'", TextView.class);
    target.ftGameState = Utils.findRequiredViewAsType(source, R.id.fa_fulltime_indicator, "field 'ftGameState'", TextView.class);
    target.homeTeamScore = Utils.findRequiredViewAsType(source, R.id.fa_home_team_score, "field 'homeTeamScore'", TextView.class);
    target.awayTeamScore = Utils.findRequiredViewAsType(source, R.id.fa_away_team_score, "field 'awayTeamScore'", TextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.fa_headline_clock, "field 'clock'", TextView.class);
    target.competition = Utils.findRequiredViewAsType(source, R.id.fa_headline_competition, "field 'competition'", TextView.class);
    target.kickOff = Utils.findRequiredViewAsType(source, R.id.fa_headline_kick_off_time, "field 'kickOff'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.fa_headline_timestamp, "field 'timeStamp'", TextView.class);
    target.wolvesHeadlineButtonContainer = Utils.findRequiredViewAsType(source, R.id.wolves_headline_buttons_container, "field 'wolvesHeadlineButtonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WolvesHeadlineViewholder target = this.target;
    // A repeated unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the holder must not be bound again after this.
    target.homeTeamLogo = null;
    target.awayTeamLogo = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.liveGameState = null;
    target.ftGameState = null;
    target.homeTeamScore = null;
    target.awayTeamScore = null;
    target.clock = null;
    target.competition = null;
    target.kickOff = null;
    target.timeStamp = null;
    target.wolvesHeadlineButtonContainer = null;
  }
}
