/*
 * Gives typed access to the fourteen views of the card_media_c6 layout: a root card plus thirteen
 * named children, among them a details row and a LinearLayout parent container. Either inflate
 * method builds the tree and passes its root to bind. bind checks each child id in turn and builds
 * the binding only when none is missing; otherwise it throws with the name of the first missing
 * id. Fields are final and set once by the private constructor, so a binding always refers to one
 * fixed view tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaC6Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type requires the layout's top-level view to be an
   * AnalyticsReportingCardView, which bind enforces with a cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final LinearLayout cardMediaDetails;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  /**
   * Plain View type, so any view with this id satisfies bind, and using more than View methods
   * needs a cast.
   */
  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final FontTextView cardMediaTitle;

  /**
   * A LinearLayout here; if the layout declares a different container type for
   * card_parent_container, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  private CardMediaC6Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaDate, @NonNull LinearLayout cardMediaDetails,
      @NonNull ImageView cardMediaFullScreenToggle, @NonNull ImageView cardMediaImage,
      @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer, @NonNull FontTextView cardMediaLabel,
      @NonNull ImageView cardMediaLiveIndicator, @NonNull View cardMediaReadOverlay,
      @NonNull YCShareButtonView cardMediaShareButton, @NonNull FontTextView cardMediaTitle,
      @NonNull LinearLayout cardParentContainer, @NonNull ProgressSpinner videoSpinner,
      @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDetails = cardMediaDetails;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaC6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaC6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself, so the returned view is the card
    // root, not the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.card_media_c6, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static CardMediaC6Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order matters only for the error: with card_media_date and card_media_details present but
      // card_media_full_screen_toggle missing, the exception names the toggle and no later id is
      // checked.
      id = R.id.card_media_date;
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_details;
      LinearLayout cardMediaDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDetails == null) {
        break missingId;
      }

      id = R.id.card_media_full_screen_toggle;
      ImageView cardMediaFullScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaFullScreenToggle == null) {
        break missingId;
      }

      id = R.id.card_media_image;
      ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_inline_video_player_container;
      RelativeLayout cardMediaInlineVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaInlineVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.card_media_label;
      FontTextView cardMediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLabel == null) {
        break missingId;
      }

      id = R.id.card_media_live_indicator;
      ImageView cardMediaLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay;
      View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay == null) {
        break missingId;
      }

      id = R.id.card_media_share_button;
      YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaShareButton == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      FontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.video_spinner;
      ProgressSpinner videoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoSpinner == null) {
        break missingId;
      }

      id = R.id.video_spinner_frame;
      RelativeLayout videoSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoSpinnerFrame == null) {
        break missingId;
      }

      // Runs only after all thirteen children were found; the root cast is the final check and
      // throws ClassCastException for a root of any other type.
      return new CardMediaC6Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
          cardMediaDetails, cardMediaFullScreenToggle, cardMediaImage,
          cardMediaInlineVideoPlayerContainer, cardMediaLabel, cardMediaLiveIndicator,
          cardMediaReadOverlay, cardMediaShareButton, cardMediaTitle, cardParentContainer,
          videoSpinner, videoSpinnerFrame);
    }
    // getResourceName expands the id to a package:id/entry string, giving a readable name such as
    // one ending in id/card_media_details.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id as an unchecked NullPointerException at the bind
    // or inflate call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
