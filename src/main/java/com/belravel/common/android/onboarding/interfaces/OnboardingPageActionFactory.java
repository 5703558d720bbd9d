package com.belravel.common.android.onboarding.interfaces;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.onboarding.modern.PageAction;

/**
 * Makes the screen an onboarding page action stands for, or null when the action has no screen.
 */
public interface OnboardingPageActionFactory {
    Fragment createFragment(PageAction action);
}
