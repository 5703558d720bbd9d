package com.belravel.common.android.model;

/**
 * Title-bar content that a screen's data asks for.
 */
public class DynamicTitleBarData {
    public String title;
}
