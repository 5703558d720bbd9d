package com.belravel.nba.mobile.gamestats;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * The game statistics screen of the basketball and hockey apps.
 */
public class GameStatsTabActivity extends YinzMenuActivity {
}
