/*
 * Binds the onboarding_notifications layout, rooted at a FrameLayout, to typed references for
 * eight views. They are a container and a list LinearLayout, title and description FontTextViews,
 * two FontTextView buttons, a ProgressSpinner and the RelativeLayout that frames it. Inflation
 * passes the root to bind, which looks up the eight ids in a fixed order and builds the binding
 * only if all are present. A missing id aborts the lookup, and the error names that first absent
 * view by resource name. The binding keeps references only, so every view's state stays in the
 * hierarchy.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class OnboardingNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout onboardingNotificationContainer;

  @NonNull
  public final FontTextView onboardingNotificationDescription;

  /**
   * This is a separate LinearLayout from onboardingNotificationContainer, and each is found by its
   * own id.
   */
  @NonNull
  public final LinearLayout onboardingNotificationList;

  @NonNull
  public final FontTextView onboardingNotificationTitle;

  /**
   * Both buttons are FontTextView rather than Button, so any click handling must be set on these
   * text views.
   */
  @NonNull
  public final FontTextView saveAndContinueButton;

  /**
   * spinner and spinnerFrame are separate lookups. If the frame exists but the spinner does not,
   * the spinner id is the one reported, because it is checked first.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final RelativeLayout spinnerFrame;

  @NonNull
  public final FontTextView turnOffButton;

  private OnboardingNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout onboardingNotificationContainer,
      @NonNull FontTextView onboardingNotificationDescription,
      @NonNull LinearLayout onboardingNotificationList,
      @NonNull FontTextView onboardingNotificationTitle,
      @NonNull FontTextView saveAndContinueButton, @NonNull ProgressSpinner spinner,
      @NonNull RelativeLayout spinnerFrame, @NonNull FontTextView turnOffButton) {
    this.rootView = rootView;
    this.onboardingNotificationContainer = onboardingNotificationContainer;
    this.onboardingNotificationDescription = onboardingNotificationDescription;
    this.onboardingNotificationList = onboardingNotificationList;
    this.onboardingNotificationTitle = onboardingNotificationTitle;
    this.saveAndContinueButton = saveAndContinueButton;
    this.spinner = spinner;
    this.spinnerFrame = spinnerFrame;
    this.turnOffButton = turnOffButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one and is not attached, so getRoot()
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below handles attachment and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Order matters only for the message. With both the container and the turn-off button
      // absent, the exception names onboarding_notification_container because it is checked first.
      id = R.id.onboarding_notification_container;
      LinearLayout onboardingNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_notification_description;
      FontTextView onboardingNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_notification_list;
      LinearLayout onboardingNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationList == null) {
        break missingId;
      }

      id = R.id.onboarding_notification_title;
      FontTextView onboardingNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationTitle == null) {
        break missingId;
      }

      id = R.id.save_and_continue_button;
      FontTextView saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      RelativeLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      id = R.id.turn_off_button;
      FontTextView turnOffButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffButton == null) {
        break missingId;
      }

      // The FrameLayout cast assumes that root type; anything else throws ClassCastException even
      // after all eight views were found.
      return new OnboardingNotificationsBinding((FrameLayout) rootView,
          onboardingNotificationContainer, onboardingNotificationDescription,
          onboardingNotificationList, onboardingNotificationTitle, saveAndContinueButton, spinner,
          spinnerFrame, turnOffButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
