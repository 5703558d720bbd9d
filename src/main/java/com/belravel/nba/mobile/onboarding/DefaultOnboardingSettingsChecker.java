package com.belravel.nba.mobile.onboarding;

import android.app.Application;
import android.content.Context;

import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;
import com.belravel.common.android.onboarding.modern.PageAction;

/**
 * The push opt-in step is settled once the user has answered the push prompt (the flag the push
 * page stores); other steps are never settled in advance.
 */
public class DefaultOnboardingSettingsChecker implements OnboardingSettingsChecker {
    private final Application application;

    public DefaultOnboardingSettingsChecker(Application application) {
        this.application = application;
    }

    @Override
    public boolean isAlreadySettled(PageAction action) {
        if (PageAction.TYPE_PUSH_OPT_IN.equals(action.type)) {
            return application.getSharedPreferences("C2DM Preferences File Name", Context.MODE_PRIVATE)
                    .getBoolean("Pref Has Acked", false);
        }
        return false;
    }
}
