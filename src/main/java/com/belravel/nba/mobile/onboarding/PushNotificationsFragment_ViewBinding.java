/*
 * Links the annotated fields of PushNotificationsFragment to views found in the inflated layout
 * and sends clicks on the continue and turn off buttons to its handler methods. The constructor
 * does all the binding at once; unbind clears the fields and the click listeners and may run only
 * once.
 */
package com.belravel.nba.mobile.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.fa.wol.R;

public class PushNotificationsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PushNotificationsFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View continueClickView;
  private View turnOffClickView;

  public PushNotificationsFragment_ViewBinding(PushNotificationsFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.onboarding_notification_title, "field 'title'", TextView.class);
    View continueViewRef = Utils.findRequiredView(source, R.id.save_and_continue_button, "field 'continueButton' and method 'OnContinueButtonClick'");
    target.continueButton = Utils.castView(continueViewRef, R.id.save_and_continue_button, "field 'continueButton'", TextView.class);
    continueClickView = continueViewRef;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap does not advance twice.
    continueViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnContinueButtonClick(clicked);
      }
    });
    View turnOffViewRef = Utils.findRequiredView(source, R.id.turn_off_button, "field 'turnOffButton' and method 'OnTurnOffButtonClick'");
    target.turnOffButton = Utils.castView(turnOffViewRef, R.id.turn_off_button, "field 'turnOffButton'", TextView.class);
    turnOffClickView = turnOffViewRef;
    turnOffViewRef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnTurnOffButtonClick(clicked);
      }
    });
    target.listFrame = Utils.findRequiredViewAsType(source, R.id.onboarding_notification_list, "field 'listFrame'", LinearLayout.class);
    target.spinnerFrame = Utils.findRequiredView(source, R.id.spinner_frame, "field 'spinnerFrame'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressSpinner.class);
  }

  @Override
  public void unbind() {
    PushNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.continueButton = null;
    target.turnOffButton = null;
    target.listFrame = null;
    target.spinnerFrame = null;
    target.spinner = null;

    // Clearing the listeners drops their reference to the fragment.
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    turnOffClickView.setOnClickListener(null);
    turnOffClickView = null;
  }
}
