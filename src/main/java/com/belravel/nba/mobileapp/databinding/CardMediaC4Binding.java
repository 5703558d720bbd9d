/*
 * Gives typed access to the sixteen views of the card_media_c4 layout: a root card plus fifteen
 * named children. inflate builds the view tree and hands its root to bind. bind looks up every
 * child by id in a fixed order, and the private constructor then stores them in public final
 * fields. A binding therefore exists only when every required view was found, so callers can read
 * each field without a null check. The root stays private and is returned through getRoot, typed
 * as AnalyticsReportingCardView.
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
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaC4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to this type, so the layout's top
   * view must be an AnalyticsReportingCardView.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaDate;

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

  @NonNull
  public final ImageView cardMediaMuteToggle;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  /**
   * Typed as plain View, so only View methods are available without a further cast, and any kind
   * of view carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  /**
   * Declared as AutoResizeFontTextView; the implicit cast of findChildViewById's generic result in
   * bind throws ClassCastException if the layout puts another view type under card_media_title.
   */
  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardMediaTitleContainer;

  @NonNull
  public final RelativeLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null; the parameters follow the field order.
   */
  private CardMediaC4Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaDate, @NonNull ImageView cardMediaFullScreenToggle,
      @NonNull ImageView cardMediaImage, @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
      @NonNull ImageView cardMediaMuteToggle, @NonNull ImageView cardMediaOverlayIcon,
      @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
      @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull LinearLayout cardMediaTitleContainer,
      @NonNull RelativeLayout cardParentContainer, @NonNull ProgressSpinner videoSpinner,
      @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaMuteToggle = cardMediaMuteToggle;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardMediaTitleContainer = cardMediaTitleContainer;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  /**
   * Returns the same root view that was passed to bind, which inflate may already have added to a
   * parent.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaC4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaC4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the call returns the
    // layout's own root rather than the parent; passing the parent still lets the inflater build
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.card_media_c4, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static CardMediaC4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, with card_media_date
      // present but card_media_full_screen_toggle absent, id still holds the toggle's id when the
      // block is left.
      id = R.id.card_media_date;
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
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

      id = R.id.card_media_mute_toggle;
      ImageView cardMediaMuteToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaMuteToggle == null) {
        break missingId;
      }

      id = R.id.card_media_overlay_icon;
      ImageView cardMediaOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaOverlayIcon == null) {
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
      AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_media_title_container;
      LinearLayout cardMediaTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitleContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      RelativeLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fifteen lookups succeeded; the cast of rootView comes last, so a
      // root of the wrong type fails with ClassCastException only after every child was found.
      return new CardMediaC4Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
          cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLabel, cardMediaLiveIndicator, cardMediaMuteToggle, cardMediaOverlayIcon,
          cardMediaReadOverlay, cardMediaShareButton, cardMediaTitle, cardMediaTitleContainer,
          cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message names the view, such as one ending in id/card_media_full_screen_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause and the
    // failure surfaces wherever bind or inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
