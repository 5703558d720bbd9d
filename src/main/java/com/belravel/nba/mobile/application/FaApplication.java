/*
 * Extends the shared application setup with a Facebook SDK start-up, a hidden home refresh icon,
 * an overview fragment factory that always builds the LFP statistics fragment, and different
 * headline settings. The base onCreate runs first and, outside Robolectric, calls
 * unitTestGatedInit, so the SDK may already be initialised by the time the check below runs.
 */
package com.belravel.nba.mobile.application;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.belravel.lfp.match_center.fragments.LFPStatisticsFragment;
import com.belravel.nba.mobile.gamestats.fragment.OverviewFragmentFactory;
import com.belravel.nba.mobile.util.config.Config;

public class FaApplication extends NBAMobileApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Avoids a second initialisation when unitTestGatedInit already ran inside super.onCreate;
        // under Robolectric that method is skipped, so this call is the one that starts the SDK.
        if(!FacebookSdk.isInitialized()){
            FacebookSdk.sdkInitialize(this);
        }

        Config.SHOW_HOME_SCREEN_REFRESH_ICON = false;

        OverviewFragmentFactory.setCreateFragmentBehavior(new OverviewFragmentFactory.CreateFragmentBehavior() {
            @Override
            public Fragment createFragment(String gameID, boolean isSoccer) {
                return LFPStatisticsFragment.createFragment(gameID);
            }
        });
    }

    @Override
    protected void unitTestGatedInit() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    @Override
    public boolean hideHeadlineArea(int position) {
        return position == 0;
    }

    @Override
    public boolean makeHeadlineParentGoneWhenNeeded() {
        return true;
    }


}
