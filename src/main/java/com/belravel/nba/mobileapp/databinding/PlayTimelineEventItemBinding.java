/*
 * Binds the play_timeline_event_item layout, a LinearLayout row, to typed references for a home
 * side, an away side and an AutoResizeFontTextView minute. Each side is a LinearLayout with an
 * ImageView icon and a FontTextView title. Both inflate overloads end in bind, which looks up all
 * seven ids: away views first, then home, then minute. The binding is created only when all seven
 * are found; otherwise a NullPointerException names the first absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayTimelineEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The away and home groups have matching types field for field: LinearLayout, ImageView icon,
   * FontTextView title.
   */
  @NonNull
  public final LinearLayout playEventAway;

  @NonNull
  public final ImageView playEventAwayIcon;

  @NonNull
  public final FontTextView playEventAwayTitle;

  @NonNull
  public final LinearLayout playEventHome;

  @NonNull
  public final ImageView playEventHomeIcon;

  @NonNull
  public final FontTextView playEventHomeTitle;

  /**
   * This is the only AutoResizeFontTextView in the row and the last id checked, so it is reported
   * only when all six side views exist.
   */
  @NonNull
  public final AutoResizeFontTextView playEventMinute;

  private PlayTimelineEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playEventAway, @NonNull ImageView playEventAwayIcon,
      @NonNull FontTextView playEventAwayTitle, @NonNull LinearLayout playEventHome,
      @NonNull ImageView playEventHomeIcon, @NonNull FontTextView playEventHomeTitle,
      @NonNull AutoResizeFontTextView playEventMinute) {
    this.rootView = rootView;
    this.playEventAway = playEventAway;
    this.playEventAwayIcon = playEventAwayIcon;
    this.playEventAwayTitle = playEventAwayTitle;
    this.playEventHome = playEventHome;
    this.playEventHomeIcon = playEventHomeIcon;
    this.playEventHomeTitle = playEventHomeTitle;
    this.playEventMinute = playEventMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayTimelineEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row whose root has no parent LayoutParams until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayTimelineEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams, but attaching is deferred to addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.play_timeline_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayTimelineEventItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.play_event_away;
      LinearLayout playEventAway = ViewBindings.findChildViewById(rootView, id);
      if (playEventAway == null) {
        break missingId;
      }

      // If the away container is present but its icon is not, exiting here reports
      // play_event_away_icon, and the home views are not checked at all.
      id = R.id.play_event_away_icon;
      ImageView playEventAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (playEventAwayIcon == null) {
        break missingId;
      }

      id = R.id.play_event_away_title;
      FontTextView playEventAwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (playEventAwayTitle == null) {
        break missingId;
      }

      id = R.id.play_event_home;
      LinearLayout playEventHome = ViewBindings.findChildViewById(rootView, id);
      if (playEventHome == null) {
        break missingId;
      }

      // This is checked after every away view, so an absent home icon is reported only when the
      // away side is complete.
      id = R.id.play_event_home_icon;
      ImageView playEventHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (playEventHomeIcon == null) {
        break missingId;
      }

      id = R.id.play_event_home_title;
      FontTextView playEventHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (playEventHomeTitle == null) {
        break missingId;
      }

      id = R.id.play_event_minute;
      AutoResizeFontTextView playEventMinute = ViewBindings.findChildViewById(rootView, id);
      if (playEventMinute == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after all seven lookups succeed.
      return new PlayTimelineEventItemBinding((LinearLayout) rootView, playEventAway,
          playEventAwayIcon, playEventAwayTitle, playEventHome, playEventHomeIcon,
          playEventHomeTitle, playEventMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
