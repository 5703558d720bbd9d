/*
 * Holds typed references to the four headline text views of a layout whose root is a LinearLayout.
 * The binding is built either by inflating that layout or by binding an existing view, and both
 * inflate overloads funnel into bind. bind looks the lines up in order, one to four, and throws an
 * exception naming the first one missing. The third line is an AutoResizeFontTextView while the
 * others are FontTextView, so the layout must use those exact classes for the typed lookups to
 * succeed.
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
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeScreenTextCurrentBinding implements ViewBinding {
  /**
   * The top view of the bound layout, returned by getRoot and never looked up as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView homeScreenHeadlineLine1;

  @NonNull
  public final FontTextView homeScreenHeadlineLine2;

  @NonNull
  public final AutoResizeFontTextView homeScreenHeadlineLine3;

  @NonNull
  public final FontTextView homeScreenHeadlineLine4;

  private HomeScreenTextCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeScreenHeadlineLine1,
      @NonNull FontTextView homeScreenHeadlineLine2,
      @NonNull AutoResizeFontTextView homeScreenHeadlineLine3,
      @NonNull FontTextView homeScreenHeadlineLine4) {
    this.rootView = rootView;
    this.homeScreenHeadlineLine1 = homeScreenHeadlineLine1;
    this.homeScreenHeadlineLine2 = homeScreenHeadlineLine2;
    this.homeScreenHeadlineLine3 = homeScreenHeadlineLine3;
    this.homeScreenHeadlineLine4 = homeScreenHeadlineLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenTextCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenTextCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view, and attachToParent then
    // adds it by hand. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.home_screen_text_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenTextCurrentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_screen_headline_line_1;
      FontTextView homeScreenHeadlineLine1 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine1 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_2;
      FontTextView homeScreenHeadlineLine2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine2 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_3;
      // A view with this id that is not an AutoResizeFontTextView fails here with a
      // ClassCastException instead of the missing-view error.
      AutoResizeFontTextView homeScreenHeadlineLine3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine3 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_4;
      FontTextView homeScreenHeadlineLine4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine4 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new HomeScreenTextCurrentBinding((LinearLayout) rootView, homeScreenHeadlineLine1,
          homeScreenHeadlineLine2, homeScreenHeadlineLine3, homeScreenHeadlineLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
