/*
 * Wraps the color_button_full layout so callers reach its heading, text and container views
 * through typed fields instead of repeated lookups. You can inflate the layout with one of the
 * inflate methods, or call bind on a root that is already inflated. Both paths end in bind, which
 * resolves every required child once and then either returns a fully populated instance or throws.
 * The root LinearLayout also serves as buttonLayout, so that field and getRoot return the same
 * object.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ColorButtonFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final FontTextView buttonHeading;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final FontTextView buttonText;

    private ColorButtonFullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
                                   @NonNull FontTextView buttonHeading, @NonNull LinearLayout buttonLayout,
                                   @NonNull FontTextView buttonText) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonHeading = buttonHeading;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorButtonFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorButtonFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, so the returned binding always wraps the inflated
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.color_button_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorButtonFullBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // required view that was absent. buttonLayout is the root itself and needs no lookup.
        missingId: {
            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.button_heading;
            FontTextView buttonHeading = ViewBindings.findChildViewById(rootView, id);
            if (buttonHeading == null) {
                break missingId;
            }

            LinearLayout buttonLayout = (LinearLayout) rootView;

            id = R.id.button_text;
            FontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            return new ColorButtonFullBinding((LinearLayout) rootView, buttonContainer, buttonHeading, buttonLayout,
                    buttonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
