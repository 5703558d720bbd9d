/*
 * Wraps a layout whose only view is a Kaltura PlayerViewController, so the root and the player are
 * one object. There are no child IDs to look up, so bind only checks for null and casts, and both
 * inflate overloads lead to bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kaltura.playersdk.PlayerViewController;
import com.belravel.nba.mobileapp.R;

public final class VerticalVideoKalturaVideoBinding implements ViewBinding {
  @NonNull
  private final PlayerViewController rootView;

  @NonNull
  public final PlayerViewController kalturaVideo;

  private VerticalVideoKalturaVideoBinding(@NonNull PlayerViewController rootView,
      @NonNull PlayerViewController kalturaVideo) {
    this.rootView = rootView;
    this.kalturaVideo = kalturaVideo;
  }

  @Override
  @NonNull
  public PlayerViewController getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoKalturaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoKalturaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, false keeps root as the inflated player rather than parent.
    View root = inflater.inflate(R.layout.vertical_video_kaltura_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoKalturaVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // kalturaVideo and rootView end up as the same reference, so getRoot and the public field are
    // interchangeable. A root of any other type throws ClassCastException.
    PlayerViewController kalturaVideo = (PlayerViewController) rootView;

    return new VerticalVideoKalturaVideoBinding((PlayerViewController) rootView, kalturaVideo);
  }
}
