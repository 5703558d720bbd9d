/*
 * Inflates or wraps the snackbar_custom_layout view tree and exposes its action image, text view
 * and root as typed fields. Both inflate overloads end in bind, which looks up each required child
 * by ID in a fixed order and either builds the holder or throws naming the first absent ID. The
 * constructor is private, so every instance passes through that check.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SnackbarCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView snackbarAction;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout snackbarRoot;

  @NonNull
  public final FontTextView snackbarText;

  private SnackbarCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView snackbarAction, @NonNull RelativeLayout snackbarRoot,
      @NonNull FontTextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarRoot = snackbarRoot;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root as the inflated layout's own
    // top view. With true, LayoutInflater would return the parent instead, and bind would then
    // cast the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.snackbar_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCustomLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.snackbar_action;
      ImageView snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      RelativeLayout snackbarRoot = (RelativeLayout) rootView;

      id = R.id.snackbar_text;
      FontTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new SnackbarCustomLayoutBinding((RelativeLayout) rootView, snackbarAction, snackbarRoot,
          snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
