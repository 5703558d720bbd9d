/*
 * Binds a layout with a LaLigaFontTabLayout and a ViewPager below a LinearLayout root, giving
 * callers typed references to both. The inflate overloads produce the view and pass it to bind.
 * bind finds the tabs first and the pager second, and throws an exception naming the first missing
 * id. Both fields are final and set only by the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.belravel.lfp.common.views.LaLigaFontTabLayout;
import com.belravel.nba.mobileapp.R;

public final class LfpFixtureTabSegmentedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This must be a LaLigaFontTabLayout in the layout. A view of another class under this id fails
   * the typed lookup with a ClassCastException.
   */
  @NonNull
  public final LaLigaFontTabLayout tabSegmentedTabs;

  @NonNull
  public final ViewPager tabSegmentedViewpager;

  private LfpFixtureTabSegmentedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LaLigaFontTabLayout tabSegmentedTabs, @NonNull ViewPager tabSegmentedViewpager) {
    this.rootView = rootView;
    this.tabSegmentedTabs = tabSegmentedTabs;
    this.tabSegmentedViewpager = tabSegmentedViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfpFixtureTabSegmentedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfpFixtureTabSegmentedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lfp_fixture_tab_segmented_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfpFixtureTabSegmentedActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Example: with both views absent, the first check breaks with id = R.id.tab_segmented_tabs,
    // so the message names the tabs even though the pager is missing too.
    missingId: {
      id = R.id.tab_segmented_tabs;
      LaLigaFontTabLayout tabSegmentedTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentedTabs == null) {
        break missingId;
      }

      id = R.id.tab_segmented_viewpager;
      ViewPager tabSegmentedViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentedViewpager == null) {
        break missingId;
      }

      return new LfpFixtureTabSegmentedActivityBinding((LinearLayout) rootView, tabSegmentedTabs,
          tabSegmentedViewpager);
    }
    // Reached only through a break. It resolves the id left by that break into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
