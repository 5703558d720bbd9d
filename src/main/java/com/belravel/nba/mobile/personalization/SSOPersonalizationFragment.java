/*
 * Builds the fragment through newInstance, which stores the Slide in the arguments bundle.
 * onCreateView reads it back, fills the title and text views, and wires the next button to the
 * parent fragment. The fragment must be created through newInstance, because onCreateView depends
 * on that argument being present.
 */
package com.belravel.nba.mobile.personalization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.accounts.data.Slide;
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener;

/**
 * Shows one personalization slide (title and text); its button tells the parent fragment to move on.
 */
public class SSOPersonalizationFragment extends Fragment {
    private static final String ARG_SLIDE = "sso personalization slide";

    /**
     * The slide goes into the arguments rather than a field, so it is restored when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(Slide slide) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SLIDE, slide);
        SSOPersonalizationFragment fragment = new SSOPersonalizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sso_personalization_fragment, container, false);
        // requireArguments throws IllegalStateException if no arguments were set. A bundle without
        // the slide yields null, and the setText calls below then throw NullPointerException.
        Slide slide = (Slide) requireArguments().getSerializable(ARG_SLIDE);
        ((TextView) view.findViewById(R.id.sso_personalization_title)).setText(slide.title);
        ((TextView) view.findViewById(R.id.sso_personalization_text)).setText(slide.text);
        view.findViewById(R.id.sso_personalization_next).setOnClickListener(v -> {
            // The parent is checked at each click. With no parent, or one that is not an
            // EmbeddableFragmentListener, the tap does nothing.
            if (getParentFragment() instanceof EmbeddableFragmentListener) {
                ((EmbeddableFragmentListener) getParentFragment()).embeddedSendToNextPage();
            }
        });
        return view;
    }
}
