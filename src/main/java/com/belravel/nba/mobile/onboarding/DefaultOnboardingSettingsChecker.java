package com.belravel.nba.mobile.onboarding;

import android.app.Application;
import android.content.Context;

import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;
import com.belravel.common.android.onboarding.modern.PageAction;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;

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
            return application.getSharedPreferences(BetterC2DMManager.PREFS, Context.MODE_PRIVATE)
                    .getBoolean(BetterC2DMManager.PREF_HAS_ACKED, false);
        }
        return false;
    }
}
