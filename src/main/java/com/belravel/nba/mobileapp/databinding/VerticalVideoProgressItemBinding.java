/*
 * Binds the vertical_video_progress_item layout, a CardView holding one ProgressBar. Both inflate
 * overloads inflate without attaching, optionally add the result to parent, and hand it to bind,
 * which finds the bar by ID or throws with that ID's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class VerticalVideoProgressItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Never null after construction, because bind only reaches the constructor once page_progress is
   * found.
   */
  @NonNull
  public final ProgressBar pageProgress;

  private VerticalVideoProgressItemBinding(@NonNull CardView rootView,
      @NonNull ProgressBar pageProgress) {
    this.rootView = rootView;
    this.pageProgress = pageProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_video_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoProgressItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // With a single lookup, the error path can only ever name page_progress.
      id = R.id.page_progress;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      // The root must itself be a CardView; the bar is searched for under it, not taken from it.
      return new VerticalVideoProgressItemBinding((CardView) rootView, pageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
