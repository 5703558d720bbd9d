/*
 * Binds the news_navigation_button layout to typed references for a link text, a picture, a date
 * and a title, plus the LinearLayout root. The root appears twice, as rootView behind getRoot and
 * as the public root field, and both are the same object. Inflation ends in bind, which looks up
 * the four child ids in order and throws naming the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobileapp.R;

public final class NewsNavigationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeFontTextView newsLinkText;

  @NonNull
  public final ImageView picture;

  /**
   * This is the same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView storyDate;

  @NonNull
  public final TextView storyTitle;

  private NewsNavigationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeFontTextView newsLinkText, @NonNull ImageView picture,
      @NonNull LinearLayout root, @NonNull TextView storyDate, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.newsLinkText = newsLinkText;
    this.picture = picture;
    this.root = root;
    this.storyDate = storyDate;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNavigationButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.news_link_text;
      AutoResizeFontTextView newsLinkText = ViewBindings.findChildViewById(rootView, id);
      if (newsLinkText == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used. id is left unchanged
      // here, still R.id.picture, and a later miss overwrites it before the block is exited.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.story_date;
      TextView storyDate = ViewBindings.findChildViewById(rootView, id);
      if (storyDate == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once per field, so both fields refer to one view. A root that is
      // not a LinearLayout already fails with ClassCastException at the earlier cast.
      return new NewsNavigationButtonBinding((LinearLayout) rootView, newsLinkText, picture, root,
          storyDate, storyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
