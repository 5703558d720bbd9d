/*
 * Binds the wolves_horizontal_player_stat layout: a LinearLayout with two AutoResizeFontTextView
 * children, one for the stat name and one for its value. The inflate overloads build the tree and
 * delegate to bind, which resolves the name view first, then the value view. It constructs the
 * holder only when both exist.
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

public final class WolvesHorizontalPlayerStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView wolvesHorizontalStatName;

  @NonNull
  public final AutoResizeFontTextView wolvesHorizontalStatValue;

  private WolvesHorizontalPlayerStatBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeFontTextView wolvesHorizontalStatName,
      @NonNull AutoResizeFontTextView wolvesHorizontalStatValue) {
    this.rootView = rootView;
    this.wolvesHorizontalStatName = wolvesHorizontalStatName;
    this.wolvesHorizontalStatValue = wolvesHorizontalStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WolvesHorizontalPlayerStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WolvesHorizontalPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, so callers that want
    // attachment must supply parent.
    View root = inflater.inflate(R.layout.wolves_horizontal_player_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WolvesHorizontalPlayerStatBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.wolves_horizontal_stat_name;
      AutoResizeFontTextView wolvesHorizontalStatName = ViewBindings.findChildViewById(rootView, id);
      if (wolvesHorizontalStatName == null) {
        break missingId;
      }

      // Reached only if the name view was found. If the value view is absent, id now names
      // wolves_horizontal_stat_value and the message reports that, not the name view.
      id = R.id.wolves_horizontal_stat_value;
      AutoResizeFontTextView wolvesHorizontalStatValue = ViewBindings.findChildViewById(rootView, id);
      if (wolvesHorizontalStatValue == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top view to be that type. Otherwise
      // ClassCastException, not the missing-view exception, is thrown.
      return new WolvesHorizontalPlayerStatBinding((LinearLayout) rootView, wolvesHorizontalStatName,
          wolvesHorizontalStatValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
