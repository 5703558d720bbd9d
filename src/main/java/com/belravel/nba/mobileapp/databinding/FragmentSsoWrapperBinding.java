/*
 * Inflates or wraps the sso wrapper layout and looks up its one required child, failing at once
 * when that child is absent. Both inflate overloads end in bind. bind finds the container by id
 * and casts the root to FrameLayout, so the layout's root must be a FrameLayout. The binding keeps
 * no state beyond the two views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * View binding of the fragment_sso_wrapper layout: a FrameLayout root holding the container the
 * sign-in wrapper puts its child screens in.
 */
public final class FragmentSsoWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout ssoWrapperContainer;

    private FragmentSsoWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ssoWrapperContainer) {
        this.rootView = rootView;
        this.ssoWrapperContainer = ssoWrapperContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSsoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSsoWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is always inflated unattached and added afterwards, so the root passed to bind
        // is the inflated view and never the parent. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.fragment_sso_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSsoWrapperBinding bind(@NonNull View rootView) {
        int id = R.id.sso_wrapper_container;
        FrameLayout ssoWrapperContainer = ViewBindings.findChildViewById(rootView, id);
        if (ssoWrapperContainer == null) {
            // The message names the missing view by its resource name rather than its numeric id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentSsoWrapperBinding((FrameLayout) rootView, ssoWrapperContainer);
    }
}
