package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belravel.nba.mobile.util.config.Config;

/**
 * A TextView in the app's font: the bold font for bold text, the regular font otherwise.
 */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        setTypeface(bold ? Config.getBoldFont() : Config.getRegularFont());
    }
}
