package com.belravel.common.android.onboarding.interfaces;

import com.belravel.common.android.onboarding.modern.PageAction;

/**
 * Tells the onboarding host which page actions the device's settings make unnecessary.
 */
public interface OnboardingSettingsChecker {
    boolean isAlreadySettled(PageAction action);
}
