/*
 * Binds the lfp_titlebar_label_icon_view layout to typed references for its FrameLayout root, an
 * AutoResizeFontTextView label and an ImageView icon. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the label, then the icon, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class LfpTitlebarLabelIconViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoResizeFontTextView lfpTitlebarLabelText;

  @NonNull
  public final ImageView lfpTitlebarRightIcon;

  private LfpTitlebarLabelIconViewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoResizeFontTextView lfpTitlebarLabelText,
      @NonNull ImageView lfpTitlebarRightIcon) {
    this.rootView = rootView;
    this.lfpTitlebarLabelText = lfpTitlebarLabelText;
    this.lfpTitlebarRightIcon = lfpTitlebarRightIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfpTitlebarLabelIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfpTitlebarLabelIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterward keeps attachment under this method's
    // control. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.lfp_titlebar_label_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfpTitlebarLabelIconViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.lfp_titlebar_label_text;
      AutoResizeFontTextView lfpTitlebarLabelText = ViewBindings.findChildViewById(rootView, id);
      if (lfpTitlebarLabelText == null) {
        break missingId;
      }

      id = R.id.lfp_titlebar_right_icon;
      ImageView lfpTitlebarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lfpTitlebarRightIcon == null) {
        // Exiting here leaves id at R.id.lfp_titlebar_right_icon, so the thrown message names the
        // icon even though the label was found.
        break missingId;
      }

      return new LfpTitlebarLabelIconViewBinding((FrameLayout) rootView, lfpTitlebarLabelText,
          lfpTitlebarRightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
