package com.belravel.common.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base screen: colours the status bar and answers the screen's analytics names.
 */
public abstract class YinzActivity extends AppCompatActivity {
    public static final String EXTRA_MAJOR = "YinzMenuActivity major res param";
    public static final String EXTRA_MINOR = "YinzMenuActivity minor res param";

    /** A colour resource id for the status bar; 0 leaves the theme's colour. */
    public static int STATUS_BAR_COLOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (STATUS_BAR_COLOR != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, STATUS_BAR_COLOR));
        }
    }

    public String getAnalyticsMajorString() {
        return getIntent().getStringExtra(EXTRA_MAJOR);
    }

    public String getAnalyticsMinorString() {
        return getIntent().getStringExtra(EXTRA_MINOR);
    }

    public String getAnalyticsMajorForResolver() {
        return getAnalyticsMajorString();
    }

    public String getAnalyticsMinorForResolver() {
        return getAnalyticsMinorString();
    }
}
