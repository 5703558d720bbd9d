package com.belravel.common.android.onboarding.interfaces;

/**
 * Tells whether onboarding has pages the user has not seen.
 */
public interface OnboardingConfig {
    boolean hasOnBoardingPagesToShow();
}
