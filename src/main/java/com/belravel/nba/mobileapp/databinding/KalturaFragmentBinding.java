/*
 * Gives typed access to a fragment layout under a LinearLayout root: a full-screen ImageButton, a
 * description TextView, a PlayerViewController and a ConstraintLayout player container. Inflating
 * goes through bind, which searches for the four views in that order. The binding is constructed
 * only when every one is found. A missing view stops the search at once, so the exception always
 * names the earliest missing id in that order.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kaltura.playersdk.PlayerViewController;
import com.belravel.nba.mobileapp.R;

public final class KalturaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final TextView kalturaDescription;

  /**
   * The player is looked up like any other view. The layout must declare it with the
   * PlayerViewController class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final PlayerViewController player;

  @NonNull
  public final ConstraintLayout playerContainer;

  private KalturaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFullScreen, @NonNull TextView kalturaDescription,
      @NonNull PlayerViewController player, @NonNull ConstraintLayout playerContainer) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.kalturaDescription = kalturaDescription;
    this.player = player;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalturaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalturaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root is this layout. attachToParent adds it afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.kaltura_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalturaFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Example: with btnFullScreen present but kaltura_description absent, the block breaks before
    // player is searched and the message names kaltura_description.
    missingId: {
      id = R.id.btnFullScreen;
      ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.kaltura_description;
      TextView kalturaDescription = ViewBindings.findChildViewById(rootView, id);
      if (kalturaDescription == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerViewController player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // All four lookups have succeeded here. rootView must be a LinearLayout for the cast to
      // pass.
      return new KalturaFragmentBinding((LinearLayout) rootView, btnFullScreen, kalturaDescription,
          player, playerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
