package com.belravel.nba.mobile.home;

import android.app.Application;
import android.os.Bundle;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.home.fragment.NBAHomeFragment;

/**
 * The launcher: the cards home screen. Registers the integrations once per process, and opens
 * onboarding first when the application says it needs to be shown.
 */
public class NBAHomeActivity extends YinzMenuActivity {
    /** The application the integrations were registered for: once per process. */
    private static Application integrationsInitializedFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (integrationsInitializedFor != getApplication()) {
            integrationsInitializedFor = getApplication();
            new IntegrationInitializer().init(this);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.yinz_menu_activity_frame, new NBAHomeFragment())
                    .commit();
            BaseApplication app = (BaseApplication) getApplication();
            if (app.onboardingNeedsShown()) {
                startActivity(app.getOnboardingIntent(this));
            }
        }
    }
}
