/*
 * Binds the wolves_onboarding_activity layout, a FrameLayout holding a background ImageView and an
 * AutoResizeFontTextView. Creation always goes through bind, which resolves the image first and
 * the text view second and throws naming the first one absent. A returned holder therefore has
 * both fields set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class WolvesOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView obBackgroundImage;

  @NonNull
  public final AutoResizeFontTextView obContinueButton;

  private WolvesOnboardingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView obBackgroundImage, @NonNull AutoResizeFontTextView obContinueButton) {
    this.rootView = rootView;
    this.obBackgroundImage = obBackgroundImage;
    this.obContinueButton = obContinueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WolvesOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent, so the root gets no layout params from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WolvesOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wolves_onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WolvesOnboardingActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.ob_background_image;
      ImageView obBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (obBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ob_continue_button;
      AutoResizeFontTextView obContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (obContinueButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new WolvesOnboardingActivityBinding((FrameLayout) rootView, obBackgroundImage,
          obContinueButton);
    }
    // id holds R.id.ob_background_image when the image was absent, otherwise
    // R.id.ob_continue_button, so the message names exactly one of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
