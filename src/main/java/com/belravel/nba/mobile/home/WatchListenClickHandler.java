package com.belravel.nba.mobile.home;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/**
 * Handles a tap on a headline's watch/listen button.
 */
public interface WatchListenClickHandler {
    void onWatchListenClick(YCUrl url, BoxScoreData data);
}
