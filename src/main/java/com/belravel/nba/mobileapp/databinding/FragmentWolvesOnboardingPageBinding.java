/*
 * Holds the views of the Wolves onboarding page layout, where the content area is a plain
 * TextView, together with the page and style variables. A concrete subclass finds the views and
 * passes them to the constructor, which hands the root up to ViewDataBinding. The abstract setters
 * let that subclass mark each change and request a rebind. The getters return the protected fields
 * that those setters fill.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;

/**
 * Binding of the fragment_wolves_onboarding_page layout, with the page and its style as variables.
 */
public abstract class FragmentWolvesOnboardingPageBinding extends ViewDataBinding {
    @NonNull
    public final View view;
    @NonNull
    public final View skipButton;
    @NonNull
    public final TextView title;
    /**
     * This is a TextView, whereas the other onboarding binding uses a WebView under the same id.
     */
    @NonNull
    public final TextView contentViewHtml;
    @NonNull
    public final TextView buttonOne;
    @NonNull
    public final TextView buttonTwo;
    @NonNull
    public final TextView buttonTwoHorizontal;
    @NonNull
    public final TextView buttonThree;

    /**
     * Set by the subclass's setPage; getPage returns it exactly as stored, including null.
     */
    @Nullable
    protected Page mPage;
    @Nullable
    protected Style mStyle;

    protected FragmentWolvesOnboardingPageBinding(DataBindingComponent component, View root, int localFieldCount,
                                                  View view, View skipButton, TextView title, TextView contentViewHtml,
                                                  TextView buttonOne, TextView buttonTwo, TextView buttonTwoHorizontal,
                                                  TextView buttonThree) {
        super(component, root, localFieldCount);
        this.view = view;
        this.skipButton = skipButton;
        this.title = title;
        this.contentViewHtml = contentViewHtml;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonTwoHorizontal = buttonTwoHorizontal;
        this.buttonThree = buttonThree;
    }

    public abstract void setPage(@Nullable Page page);

    @Nullable
    public Page getPage() {
        return mPage;
    }

    public abstract void setStyle(@Nullable Style style);

    @Nullable
    public Style getStyle() {
        return mStyle;
    }
}
