/*
 * Wraps a layout whose LinearLayout root contains one required FrameLayout, giving callers a typed
 * handle to it after inflating the layout or binding an existing view. inflate builds the layout
 * and hands the root to bind. bind throws an exception naming kaltura_layout if that child is
 * absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class KalturaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id. bind fails before construction if it is missing, so it is never
   * null once a binding exists.
   */
  @NonNull
  public final FrameLayout kalturaLayout;

  private KalturaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout kalturaLayout) {
    this.rootView = rootView;
    this.kalturaLayout = kalturaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalturaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalturaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout itself. Adding it to parent afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kaltura_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalturaActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.kaltura_layout;
      FrameLayout kalturaLayout = ViewBindings.findChildViewById(rootView, id);
      if (kalturaLayout == null) {
        break missingId;
      }

      return new KalturaActivityBinding((LinearLayout) rootView, kalturaLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
