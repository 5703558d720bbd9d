/*
 * Creates the statistics tab with the game ID kept in its argument bundle.
 */
package com.belravel.lfp.match_center.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The match statistics tab of a game.
 */
public class LFPStatisticsFragment extends Fragment {
    private static final String ARG_GAME_ID = "game id";

    public static Fragment createFragment(String gameID) {
        LFPStatisticsFragment fragment = new LFPStatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameID);
        // The system restores arguments when it recreates the fragment, unlike plain fields.
        fragment.setArguments(args);
        return fragment;
    }
}
