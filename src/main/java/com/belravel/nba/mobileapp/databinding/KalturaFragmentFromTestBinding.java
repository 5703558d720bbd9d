/*
 * Binds a layout whose LinearLayout root itself serves as the player container and holds a
 * PlayerViewController below it. Only the player is searched for, so bind fails with the
 * missing-view error only when R.id.player is absent beneath the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kaltura.playersdk.PlayerViewController;
import com.belravel.nba.mobileapp.R;

public final class KalturaFragmentFromTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerViewController player;

  /**
   * The same object as rootView and getRoot(), since bind assigns it by casting the root rather
   * than by searching.
   */
  @NonNull
  public final LinearLayout playerContainer;

  private KalturaFragmentFromTestBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerViewController player, @NonNull LinearLayout playerContainer) {
    this.rootView = rootView;
    this.player = player;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalturaFragmentFromTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalturaFragmentFromTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is handed to bind. Attaching happens by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.kaltura_fragment_from_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalturaFragmentFromTestBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.player;
      PlayerViewController player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // No lookup is needed for the container, so it cannot trigger the missing-view error. A root
      // that is not a LinearLayout throws a ClassCastException here.
      LinearLayout playerContainer = (LinearLayout) rootView;

      return new KalturaFragmentFromTestBinding((LinearLayout) rootView, player, playerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
