/*
 * Binds the onboarding_notification_item layout, a LinearLayout row, to typed references for its
 * FontTextView description and title and a SwitchCompat toggle. Each inflate overload inflates the
 * layout and delegates to bind. bind looks up description, title and toggle in that order. It
 * returns a binding only when all three exist; otherwise it throws a NullPointerException with the
 * first missing resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class OnboardingNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView notificationDescription;

  @NonNull
  public final FontTextView notificationTitle;

  /**
   * The checked state is held by the switch view itself; the binding only keeps the reference.
   */
  @NonNull
  public final SwitchCompat notificationToggle;

  private OnboardingNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView notificationDescription, @NonNull FontTextView notificationTitle,
      @NonNull SwitchCompat notificationToggle) {
    this.rootView = rootView;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.notificationToggle = notificationToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the row unattached and without parent LayoutParams, so a container must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.onboarding_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.notification_description;
      FontTextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_title;
      FontTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_toggle;
      SwitchCompat notificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggle == null) {
        break missingId;
      }

      return new OnboardingNotificationItemBinding((LinearLayout) rootView,
          notificationDescription, notificationTitle, notificationToggle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. For
    // example, a missing toggle yields the notification_toggle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
