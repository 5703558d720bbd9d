package com.belravel.nba.mobile.gamestats.boxscore;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * The box-score screen that the resolver's box-score feature opens.
 */
public class BoxScoreActivity extends YinzMenuActivity {
}
