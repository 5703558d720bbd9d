package com.belravel.common.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the app's screens: inflates getLayoutId() when a subclass gives one, and calls
 * populateViews() once the view exists. Subclasses that inflate their own view override onCreateView.
 */
public abstract class YinzSupportFragment extends Fragment {

    /** The fragment's inflater, set on attach (before any onCreateView). */
    protected LayoutInflater inflate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inflate = LayoutInflater.from(context);
    }

    /** The layout to inflate, or 0 when the subclass inflates its own view. */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    /** Fills the views; called once the view exists. */
    public void populateViews() {
    }

    public String getAnalyticsMajorString() {
        return "";
    }

    public String getAnalyticsMinorString() {
        return "";
    }
}
