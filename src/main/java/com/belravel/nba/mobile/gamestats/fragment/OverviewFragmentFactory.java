package com.belravel.nba.mobile.gamestats.fragment;

import androidx.fragment.app.Fragment;

/**
 * Makes the statistics tab of a game's overview, through the behaviour the application sets.
 */
public class OverviewFragmentFactory {
    public interface CreateFragmentBehavior {
        Fragment createFragment(String gameID, boolean isSoccer);
    }

    private static CreateFragmentBehavior behavior;

    public static void setCreateFragmentBehavior(CreateFragmentBehavior createFragmentBehavior) {
        behavior = createFragmentBehavior;
    }

    public static Fragment createFragment(String gameID, boolean isSoccer) {
        return behavior == null ? null : behavior.createFragment(gameID, isSoccer);
    }
}
