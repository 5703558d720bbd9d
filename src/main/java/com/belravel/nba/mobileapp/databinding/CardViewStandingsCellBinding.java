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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardViewStandingsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView positionChangeImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast; bind accepts any
   * view type under this id.
   */
  @NonNull
  public final View qualificationStatus;

  /**
   * Always the same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final LinearLayout standingsCellBg;

  @NonNull
  public final ImageView standingsCellImage;

  @NonNull
  public final FontTextView standingsCellText;

  @NonNull
  public final FontTextView standingsCellTextRank;

  private CardViewStandingsCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView positionChangeImage, @NonNull View qualificationStatus,
      @NonNull LinearLayout standingsCellBg, @NonNull ImageView standingsCellImage,
      @NonNull FontTextView standingsCellText, @NonNull FontTextView standingsCellTextRank) {
    this.rootView = rootView;
    this.positionChangeImage = positionChangeImage;
    this.qualificationStatus = qualificationStatus;
    this.standingsCellBg = standingsCellBg;
    this.standingsCellImage = standingsCellImage;
    this.standingsCellText = standingsCellText;
    this.standingsCellTextRank = standingsCellTextRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewStandingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewStandingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params and returns the
    // row itself for bind. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_view_standings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewStandingsCellBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.position_change_image;
      ImageView positionChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (positionChangeImage == null) {
        break missingId;
      }

      id = R.id.qualification_status;
      View qualificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualificationStatus == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is used directly instead of being
      // looked up by id.
      LinearLayout standingsCellBg = (LinearLayout) rootView;

      id = R.id.standings_cell_image;
      ImageView standingsCellImage = ViewBindings.findChildViewById(rootView, id);
      if (standingsCellImage == null) {
        break missingId;
      }

      id = R.id.standings_cell_text;
      FontTextView standingsCellText = ViewBindings.findChildViewById(rootView, id);
      if (standingsCellText == null) {
        break missingId;
      }

      id = R.id.standings_cell_text_rank;
      FontTextView standingsCellTextRank = ViewBindings.findChildViewById(rootView, id);
      if (standingsCellTextRank == null) {
        break missingId;
      }

      return new CardViewStandingsCellBinding((LinearLayout) rootView, positionChangeImage,
          qualificationStatus, standingsCellBg, standingsCellImage, standingsCellText,
          standingsCellTextRank);
    }
    // For example, a missing standings_cell_text_rank leaves id at R.id.standings_cell_text_rank,
    // and the message ends with package:id/standings_cell_text_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
