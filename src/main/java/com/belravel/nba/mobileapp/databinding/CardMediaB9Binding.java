/*
 * Binds the card_media_b9 layout with plain view binding: inflate turns the layout into views, and
 * bind walks the inflated tree, looks up each required child by id and returns an immutable holder
 * of the results. Control always ends in bind. A layout that lacks any listed id therefore fails
 * at construction with a NullPointerException naming that id, and a holder with null fields is
 * never returned. The root is an AnalyticsReportingCardView and is exposed both through getRoot
 * and as cardMediaCardview, and these point to the same object.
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
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaB9Binding implements ViewBinding {
  /**
   * Same object as cardMediaCardview; kept separately so getRoot from ViewBinding can return it.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaMuteToggle;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Private: only bind creates instances, after it has checked that every lookup found its view,
   * so no field can be null.
   */
  private CardMediaB9Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull AnalyticsReportingCardView cardMediaCardview,
      @NonNull ImageView cardMediaFullScreenToggle, @NonNull ImageView cardMediaImage,
      @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull ImageView cardMediaLiveIndicator, @NonNull ImageView cardMediaMuteToggle,
      @NonNull ImageView cardMediaOverlayIcon, @NonNull View cardMediaReadOverlay,
      @NonNull YCShareButtonView cardMediaShareButton,
      @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull LinearLayout cardParentContainer,
      @NonNull ProgressSpinner videoSpinner, @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaMuteToggle = cardMediaMuteToggle;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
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
  public static CardMediaB9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaB9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so with attach on it would return parent instead of
    // the card root. This way parent can supply layout parameters while bind still receives the
    // card's own root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_media_b9, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaB9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the card view, so this cast runs before any lookup. A root of another
      // type throws ClassCastException rather than the missing-id exception.
      AnalyticsReportingCardView cardMediaCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_media_full_screen_toggle;
      // findChildViewById searches only the views under rootView, so the root's own id never
      // matches. The first missing id in this order is the one reported; for example, with both
      // the image and the title absent, the error names card_media_image.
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

      // Reached only when all twelve lookups succeeded. rootView is passed twice, once as the root
      // and once as cardMediaCardview.
      return new CardMediaB9Binding((AnalyticsReportingCardView) rootView, cardMediaCardview,
          cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLiveIndicator, cardMediaMuteToggle, cardMediaOverlayIcon, cardMediaReadOverlay,
          cardMediaShareButton, cardMediaTitle, cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
