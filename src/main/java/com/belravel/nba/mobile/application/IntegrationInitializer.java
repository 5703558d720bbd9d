/*
 * Wires integration hooks for an activity: static flags and launchers on shared classes, the
 * legacy onboarding config, and URL resolvers registered on the shared YCUrlResolver. The
 * registrations rely on YCUrlResolver.init from the application's onCreate, which Android runs
 * before any activity is created.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.kaltura.KalturaResolver;
import com.belravel.nba.mobile.kaltura.KalturaVideoLauncher;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.scores.FAScoresResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * Centralizes the initialization of integrations used by the app (VR, Kaltura, onboarding and deep linking).
 */
public class IntegrationInitializer {

    public void init(Activity activity) {

        // The application context backs resources and onboarding, so those do not hold on to the
        // calling activity, which can be destroyed earlier.
        Application application = activity.getApplication();
        // VR
        YinzVRInitializer.initialize(application.getResources().getString(R.string.cardboard_activity_title), "YINZ_VR");
        // Side Menu FA view changes
        ExpandableNavigationMenu.enableBottomNavBar = true;

        // Kaltura
        MediaActivity.kalturaLauncherInterface = new KalturaVideoLauncher();

        // On Boarding
        LegacyOnboardingConfig.init(application.getApplicationContext(), YinzMenuActivity.ONBOARDING_ENABLED,
                activity.getString(R.string.config_base_url),
                new DefaultOnboardingSettingsChecker(application), new DefaultOnboardingPageActionFactory());

        // Deep Linking
        YCUrlResolver.get().addFeatureResolver(new KalturaResolver());

        // WolvesARResolver is registered once as an action resolver and once as a feature
        // resolver, each time as a separate instance.
        YCUrlResolver.get().addActionResolver(new WolvesARResolver());
        YCUrlResolver.get().addFeatureResolver(new WolvesARResolver());

        // Registered last, through addOrOverrideFeatureResolver rather than addFeatureResolver
        // like the calls above.
        YCUrlResolver.get().addOrOverrideFeatureResolver(new FAScoresResolver());

    }

}
