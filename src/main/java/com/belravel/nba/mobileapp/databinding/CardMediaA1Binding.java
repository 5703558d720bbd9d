/*
 * Declares the data-binding base for the card_media_a1 layout: sixteen typed view fields plus
 * static factories that pass R.layout.card_media_a1 to the data-binding library, which inflates or
 * binds the tree and returns the concrete binding. The non-deprecated overloads always supply
 * DataBindingUtil.getDefaultComponent() and funnel into the deprecated ones that take an explicit
 * component. Only those component-taking overloads name the layout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

/**
 * Abstract with a protected constructor, so instances come only from the static methods below.
 * Unlike a plain ViewBinding there is no root-view field here, because the root is passed to
 * ViewDataBinding.
 */
public abstract class CardMediaA1Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper that positions other views rather than drawing content.
   */
  @NonNull
  public final Barrier barrier1;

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
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final View cardMediaSpaceHolder;

  @NonNull
  public final ImageView cardMediaSponsorLogo;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its per-variable observer
   * slots. The view arguments are stored without null checks, unlike the lookups in a
   * ViewBinding's bind.
   */
  protected CardMediaA1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, FontTextView cardMediaDate, ImageView cardMediaFullScreenToggle,
      ImageView cardMediaImage, RelativeLayout cardMediaInlineVideoPlayerContainer,
      FontTextView cardMediaLabel, ImageView cardMediaLiveIndicator,
      ImageView cardMediaMuteToggle, View cardMediaReadOverlay,
      YCShareButtonView cardMediaShareButton, View cardMediaSpaceHolder,
      ImageView cardMediaSponsorLogo, AutoResizeFontTextView cardMediaTitle,
      ConstraintLayout cardParentContainer, ProgressSpinner videoSpinner,
      RelativeLayout videoSpinnerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaMuteToggle = cardMediaMuteToggle;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaSpaceHolder = cardMediaSpaceHolder;
    this.cardMediaSponsorLogo = cardMediaSponsorLogo;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  @NonNull
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot straight through to the library, unlike the ViewBinding classes, which
    // always inflate detached and attach by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardMediaA1Binding>inflateInternal(inflater, R.layout.card_media_a1, root, attachToRoot, component);
  }

  @NonNull
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardMediaA1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root.
    return ViewDataBinding.<CardMediaA1Binding>inflateInternal(inflater, R.layout.card_media_a1, null, false, component);
  }

  @NonNull
  public static CardMediaA1Binding bind(@NonNull View view) {
    // Binds an already inflated view. The default component is fetched on every call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardMediaA1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so this cast relies on the library
    // choosing this layout's binding class for card_media_a1.
    return (CardMediaA1Binding)bind(component, view, R.layout.card_media_a1);
  }
}
