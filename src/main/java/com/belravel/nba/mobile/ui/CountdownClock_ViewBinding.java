/*
 * Fills CountdownClock's seven TextView fields by looking up each id under a source view, and sets
 * them back to null on unbind.
 */
package com.belravel.nba.mobile.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.fa.wol.R;

public class CountdownClock_ViewBinding implements Unbinder {
  private CountdownClock target;

  /**
   * Uses the clock itself as the source, which fits a layout that was inflated into the clock.
   */
  public CountdownClock_ViewBinding(CountdownClock target) {
    this(target, target);
  }

  public CountdownClock_ViewBinding(CountdownClock target, View source) {
    this.target = target;

    // Throws when an id is missing or the view is not a TextView; the quoted field name goes into
    // that error message.
    target.mDays = Utils.findRequiredViewAsType(source, R.id.days_value, "field 'mDays'", TextView.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.hours_value, "field 'mHours'", TextView.class);
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.minutes_value, "field 'mMinutes'", TextView.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.seconds_value, "field 'mSeconds'", TextView.class);
    target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.divider_1, "field 'mDivider1'", TextView.class);
    target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.divider_2, "field 'mDivider2'", TextView.class);
    target.mDivider3 = Utils.findRequiredViewAsType(source, R.id.divider_3, "field 'mDivider3'", TextView.class);
  }

  @Override
  public void unbind() {
    CountdownClock target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // this binding no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDays = null;
    target.mHours = null;
    target.mMinutes = null;
    target.mSeconds = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
    target.mDivider3 = null;
  }
}
