package com.belravel.common.android.onboarding;

import android.content.Context;

import com.belravel.common.android.onboarding.interfaces.OnboardingPageActionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;

/**
 * The app's onboarding set-up: whether onboarding is on, where its config is served from, and the
 * settings checker and action factory the onboarding host uses for page actions.
 */
public class LegacyOnboardingConfig {
    private static LegacyOnboardingConfig instance;

    public final Context context;
    public final boolean enabled;
    public final String baseUrl;
    public final OnboardingSettingsChecker settingsChecker;
    public final OnboardingPageActionFactory pageActionFactory;

    private LegacyOnboardingConfig(Context context, boolean enabled, String baseUrl,
                                   OnboardingSettingsChecker settingsChecker,
                                   OnboardingPageActionFactory pageActionFactory) {
        this.context = context;
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.settingsChecker = settingsChecker;
        this.pageActionFactory = pageActionFactory;
    }

    public static synchronized void init(Context context, boolean enabled, String baseUrl,
                                         OnboardingSettingsChecker settingsChecker,
                                         OnboardingPageActionFactory pageActionFactory) {
        instance = new LegacyOnboardingConfig(context, enabled, baseUrl, settingsChecker, pageActionFactory);
    }

    /** The set-up given to init, or null before init. */
    public static synchronized LegacyOnboardingConfig getInstance() {
        return instance;
    }
}
