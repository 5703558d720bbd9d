package com.belravel.nba.mobile.application.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Puts article texts into their views: sets the text and, when asked, hides a view whose text
 * is empty. Returns the view, so a caller can go on styling it.
 */
public class TextViewFormatter {

    public TextView formatTextView(TextView view, String text) {
        return formatTextView(view, text, false);
    }

    public TextView formatTextView(TextView view, String text, boolean hideWhenEmpty) {
        view.setText(text);
        if (hideWhenEmpty) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
