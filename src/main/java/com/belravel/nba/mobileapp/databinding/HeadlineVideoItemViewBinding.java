/*
 * Wraps an inflated headline video item layout so callers get typed references to its container,
 * full-screen image, live, time and title texts, text container and player container without
 * repeated lookups. Both inflate overloads end in bind, and callers can also hand an already
 * inflated view to bind directly. bind resolves every required child in a fixed order and builds
 * the object only when all of them are present. Otherwise it throws an exception naming the first
 * id it could not find. Every field is final and set once in the private constructor, so a binding
 * always reflects the view tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HeadlineVideoItemViewBinding implements ViewBinding {
  /**
   * This is the same object as headlineVideoLayout, because bind takes both from rootView; getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headlineVideoContainer;

  @NonNull
  public final ImageView headlineVideoFullScreen;

  @NonNull
  public final ConstraintLayout headlineVideoLayout;

  @NonNull
  public final FontTextView headlineVideoLiveText;

  @NonNull
  public final LinearLayout headlineVideoTextContainer;

  @NonNull
  public final FontTextView headlineVideoTime;

  @NonNull
  public final FontTextView headlineVideoTitle;

  @NonNull
  public final LinearLayout videoPlayerContainer;

  private HeadlineVideoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headlineVideoContainer, @NonNull ImageView headlineVideoFullScreen,
      @NonNull ConstraintLayout headlineVideoLayout, @NonNull FontTextView headlineVideoLiveText,
      @NonNull LinearLayout headlineVideoTextContainer, @NonNull FontTextView headlineVideoTime,
      @NonNull FontTextView headlineVideoTitle, @NonNull LinearLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.headlineVideoContainer = headlineVideoContainer;
    this.headlineVideoFullScreen = headlineVideoFullScreen;
    this.headlineVideoLayout = headlineVideoLayout;
    this.headlineVideoLiveText = headlineVideoLiveText;
    this.headlineVideoTextContainer = headlineVideoTextContainer;
    this.headlineVideoTime = headlineVideoTime;
    this.headlineVideoTitle = headlineVideoTitle;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout root rather than parent, while
    // a non-null parent still supplies layout params. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.headline_video_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineVideoItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so whichever check breaks leaves its own id behind.
    // The order of these checks decides which name is reported when several views are absent.
    missingId: {
      id = R.id.headline_video_container;
      // findChildViewById searches the views under rootView, not rootView itself. A view with this
      // id but of another class ends in a ClassCastException rather than the missing-view error.
      RelativeLayout headlineVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoContainer == null) {
        break missingId;
      }

      id = R.id.headline_video_full_screen;
      ImageView headlineVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoFullScreen == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, so it can never be missing and is the
      // same object getRoot returns. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout headlineVideoLayout = (ConstraintLayout) rootView;

      id = R.id.headline_video_live_text;
      FontTextView headlineVideoLiveText = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoLiveText == null) {
        break missingId;
      }

      id = R.id.headline_video_text_container;
      LinearLayout headlineVideoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTextContainer == null) {
        break missingId;
      }

      id = R.id.headline_video_time;
      FontTextView headlineVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTime == null) {
        break missingId;
      }

      id = R.id.headline_video_title;
      FontTextView headlineVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      LinearLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      return new HeadlineVideoItemViewBinding((ConstraintLayout) rootView, headlineVideoContainer,
          headlineVideoFullScreen, headlineVideoLayout, headlineVideoLiveText,
          headlineVideoTextContainer, headlineVideoTime, headlineVideoTitle, videoPlayerContainer);
    }
    // Example: if headline_video_full_screen is absent, id still holds
    // R.id.headline_video_full_screen. getResourceName turns it into a
    // package:id/headline_video_full_screen string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
