/*
 * Binds the modal_cards_list layout, rooted at a CoordinatorLayout, to typed references for a
 * LinearLayout container, a header typed as plain View, a FontTextView title and a second, nested
 * CoordinatorLayout. Inflation always goes through bind, which looks up the four ids in order and
 * builds the binding only when all exist. The first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ModalCardsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout modalContainer;

  /**
   * Because this field is typed as View, the lookup accepts any widget with this id, and callers
   * get no narrower type.
   */
  @NonNull
  public final View modalHeader;

  @NonNull
  public final FontTextView modalTitle;

  /**
   * This is found by id below rather than taken from the root, so it is a separate
   * CoordinatorLayout from rootView.
   */
  @NonNull
  public final CoordinatorLayout snackbarTopContainer;

  private ModalCardsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout modalContainer, @NonNull View modalHeader,
      @NonNull FontTextView modalTitle, @NonNull CoordinatorLayout snackbarTopContainer) {
    this.rootView = rootView;
    this.modalContainer = modalContainer;
    this.modalHeader = modalHeader;
    this.modalTitle = modalTitle;
    this.snackbarTopContainer = snackbarTopContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply LayoutParams without attaching the view. addView below
    // does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCardsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.modal_container;
      LinearLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.modal_header;
      View modalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.modal_title;
      FontTextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.snackbar_top_container;
      CoordinatorLayout snackbarTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTopContainer == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ModalCardsListBinding((CoordinatorLayout) rootView, modalContainer, modalHeader,
          modalTitle, snackbarTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
