/*
 * Binds the lfp_prematch_switcher layout to typed references for its LinearLayout root and two
 * AutoResizeFontTextView titles. Both inflate overloads end in bind. bind looks up each child id
 * in a fixed order and constructs the binding only when every one is found; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class LfpPrematchSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView lfpPlayerTotalsTitle;

  @NonNull
  public final AutoResizeFontTextView lfpTeamAveragesTitle;

  private LfpPrematchSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeFontTextView lfpPlayerTotalsTitle,
      @NonNull AutoResizeFontTextView lfpTeamAveragesTitle) {
    this.rootView = rootView;
    this.lfpPlayerTotalsTitle = lfpPlayerTotalsTitle;
    this.lfpTeamAveragesTitle = lfpTeamAveragesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfpPrematchSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfpPrematchSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching is done separately by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lfp_prematch_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfpPrematchSwitcherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.lfp_player_totals_title;
      AutoResizeFontTextView lfpPlayerTotalsTitle = ViewBindings.findChildViewById(rootView, id);
      // If both titles are missing, this check fails first, so the message names
      // lfp_player_totals_title.
      if (lfpPlayerTotalsTitle == null) {
        break missingId;
      }

      id = R.id.lfp_team_averages_title;
      AutoResizeFontTextView lfpTeamAveragesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lfpTeamAveragesTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LfpPrematchSwitcherBinding((LinearLayout) rootView, lfpPlayerTotalsTitle,
          lfpTeamAveragesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
