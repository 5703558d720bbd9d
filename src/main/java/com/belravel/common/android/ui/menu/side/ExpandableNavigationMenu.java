package com.belravel.common.android.ui.menu.side;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The side navigation menu.
 */
public class ExpandableNavigationMenu extends FrameLayout {
    /** Turns on the bottom nav-bar variant of the menu. */
    public static boolean enableBottomNavBar = false;

    public ExpandableNavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
