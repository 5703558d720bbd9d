/*
 * Gives typed access to the views of card_media_b16, which has the same view set as the b13 card:
 * image, title, date, share button, and inline video controls with spinner. Instances come only
 * from the static factories, which either inflate R.layout.card_media_b16 through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind.
 * Because every view field is final and assigned in the protected constructor, a subclass must
 * hand over all fourteen views at construction time.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public abstract class CardMediaB16Binding extends ViewDataBinding {
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  /**
   * The container that holds the inline video player; videoSpinnerFrame and videoSpinner are the
   * separate views for its loading indicator.
   */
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

  protected CardMediaB16Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyticsReportingCardView cardMediaCardview, FontTextView cardMediaDate,
      ImageView cardMediaFullScreenToggle, ImageView cardMediaImage,
      RelativeLayout cardMediaInlineVideoPlayerContainer, ImageView cardMediaLiveIndicator,
      ImageView cardMediaMuteToggle, ImageView cardMediaOverlayIcon, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, AutoResizeFontTextView cardMediaTitle,
      LinearLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
    // The superclass constructor must run first, as Java requires; it records the root view and
    // the number of observed fields before these fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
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

  @NonNull
  public static CardMediaB16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the deprecated overload that
    // actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaB16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers cannot inflate a different layout into this binding
    // type.
    return ViewDataBinding.<CardMediaB16Binding>inflateInternal(inflater, R.layout.card_media_b16, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaB16Binding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload chosen here is the one that takes a component object, not the
    // ViewGroup one, because the second argument is an Object.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaB16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides later where the card's
    // root view goes.
    return ViewDataBinding.<CardMediaB16Binding>inflateInternal(inflater, R.layout.card_media_b16, null, false, component);
  }

  public static CardMediaB16Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaB16Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes card_media_b16 so the base bind call can pick the binding class for that layout; a
    // view from any other layout will not satisfy this cast.
    return (CardMediaB16Binding)bind(component, view, R.layout.card_media_b16);
  }
}
