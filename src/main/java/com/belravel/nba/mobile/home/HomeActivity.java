package com.belravel.nba.mobile.home;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * The classic (not cards) home screen.
 */
public class HomeActivity extends YinzMenuActivity {
}
