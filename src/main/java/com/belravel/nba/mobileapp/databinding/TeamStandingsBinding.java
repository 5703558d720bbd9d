/*
 * Gives typed access to the team_standings layout: two TableView instances, a CardView and a
 * HorizontalScrollView, all under a RelativeLayout root. Callers use either inflate overload or
 * bind an existing view, and every path ends in bind, so a returned holder always has all four
 * fields non-null. Lookups run in declaration order and stop at the first absent ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableView;

public final class TeamStandingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final TableView primaryTable;

  @NonNull
  public final CardView primaryTableParent2;

  @NonNull
  public final HorizontalScrollView teamStandingsHorizontalScrollview;

  private TeamStandingsBinding(@NonNull RelativeLayout rootView, @NonNull TableView dataTable,
      @NonNull TableView primaryTable, @NonNull CardView primaryTableParent2,
      @NonNull HorizontalScrollView teamStandingsHorizontalScrollview) {
    this.rootView = rootView;
    this.dataTable = dataTable;
    this.primaryTable = primaryTable;
    this.primaryTableParent2 = primaryTableParent2;
    this.teamStandingsHorizontalScrollview = teamStandingsHorizontalScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached here, so
    // root is the layout's top view. Attachment, when requested, happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.team_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStandingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // If data_table and primary_table are present but primary_table_parent_2 is not, id ends as
      // R.id.primary_table_parent_2 and the exception message carries that ID's resource name. The
      // scroll view is then never searched.
      id = R.id.data_table;
      TableView dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      id = R.id.primary_table;
      TableView primaryTable = ViewBindings.findChildViewById(rootView, id);
      if (primaryTable == null) {
        break missingId;
      }

      id = R.id.primary_table_parent_2;
      CardView primaryTableParent2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryTableParent2 == null) {
        break missingId;
      }

      id = R.id.team_standings_horizontal_scrollview;
      HorizontalScrollView teamStandingsHorizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (teamStandingsHorizontalScrollview == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new TeamStandingsBinding((RelativeLayout) rootView, dataTable, primaryTable,
          primaryTableParent2, teamStandingsHorizontalScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
