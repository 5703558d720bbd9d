/*
 * Indeterminate progress bar whose start and stop calls change only its visibility; the spin
 * itself comes from the indeterminate mode set in the constructor.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The loading spinner: shown and spinning between startAnimation() and stopAnimation().
 */
public class ProgressSpinner extends ProgressBar {
    public ProgressSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void startAnimation() {
        setVisibility(View.VISIBLE);
    }

    public void stopAnimation() {
        setVisibility(View.GONE);
    }
}
