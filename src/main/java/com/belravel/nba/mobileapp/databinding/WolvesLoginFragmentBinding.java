/*
 * Binds the wolves_login_fragment layout, a ScrollView root containing email and password inputs,
 * their caption texts, an icon, two header texts, a login button and the LinearLayouts named as
 * the email group and button frame. Every creation path ends in bind, which resolves the ten
 * required children one by one in a fixed order. Because the constructor is private and bind
 * throws on the first absent child, a returned instance always has every public field non-null.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Holds references taken once in bind and never re-queried, so views swapped into the tree after
 * binding are not reflected in these fields.
 */
public final class WolvesLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoResizeFontTextView captionTextEmail;

  @NonNull
  public final AutoResizeFontTextView captionTextPassword;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final LinearLayout inputEmailGroup;

  @NonNull
  public final EditText inputPasswd;

  @NonNull
  public final LinearLayout loginActivityButtonFrame;

  @NonNull
  public final AutoResizeFontTextView loginButton;

  @NonNull
  public final AutoResizeFontTextView loginHeaderText1;

  @NonNull
  public final AutoResizeFontTextView loginHeaderText2;

  /**
   * Takes the fields in the same order bind looks them up, which is alphabetical by ID name.
   * Adding a view means extending both this parameter list and the lookup chain.
   */
  private WolvesLoginFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AutoResizeFontTextView captionTextEmail,
      @NonNull AutoResizeFontTextView captionTextPassword, @NonNull ImageView imageViewIcon,
      @NonNull EditText inputEmail, @NonNull LinearLayout inputEmailGroup,
      @NonNull EditText inputPasswd, @NonNull LinearLayout loginActivityButtonFrame,
      @NonNull AutoResizeFontTextView loginButton,
      @NonNull AutoResizeFontTextView loginHeaderText1,
      @NonNull AutoResizeFontTextView loginHeaderText2) {
    this.rootView = rootView;
    this.captionTextEmail = captionTextEmail;
    this.captionTextPassword = captionTextPassword;
    this.imageViewIcon = imageViewIcon;
    this.inputEmail = inputEmail;
    this.inputEmailGroup = inputEmailGroup;
    this.inputPasswd = inputPasswd;
    this.loginActivityButtonFrame = loginActivityButtonFrame;
    this.loginButton = loginButton;
    this.loginHeaderText1 = loginHeaderText1;
    this.loginHeaderText2 = loginHeaderText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WolvesLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WolvesLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the ScrollView itself. With true,
    // LayoutInflater would return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.wolves_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WolvesLoginFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.caption_text_email;
      AutoResizeFontTextView captionTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (captionTextEmail == null) {
        break missingId;
      }

      id = R.id.caption_text_password;
      AutoResizeFontTextView captionTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (captionTextPassword == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // Lookups are by ID, not by type. If input_email belonged to a view that is not an EditText,
      // this assignment would fail with ClassCastException rather than take the missing-view path.
      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // Checked only after inputEmail succeeds. If both were absent, only input_email would be
      // reported, because the chain stops at the first gap.
      id = R.id.input_email_group;
      LinearLayout inputEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailGroup == null) {
        break missingId;
      }

      id = R.id.input_passwd;
      EditText inputPasswd = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswd == null) {
        break missingId;
      }

      id = R.id.login_activity_button_frame;
      LinearLayout loginActivityButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityButtonFrame == null) {
        break missingId;
      }

      id = R.id.login_button;
      AutoResizeFontTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_header_text_1;
      AutoResizeFontTextView loginHeaderText1 = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderText1 == null) {
        break missingId;
      }

      // Last check. If it fails after nine successful lookups, the message names
      // login_header_text_2 only, and the views already found are dropped with the local
      // variables.
      id = R.id.login_header_text_2;
      AutoResizeFontTextView loginHeaderText2 = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderText2 == null) {
        break missingId;
      }

      return new WolvesLoginFragmentBinding((ScrollView) rootView, captionTextEmail,
          captionTextPassword, imageViewIcon, inputEmail, inputEmailGroup, inputPasswd,
          loginActivityButtonFrame, loginButton, loginHeaderText1, loginHeaderText2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
