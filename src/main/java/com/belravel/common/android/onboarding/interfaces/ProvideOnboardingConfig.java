package com.belravel.common.android.onboarding.interfaces;

/**
 * Implemented by an application that hands out its onboarding configuration.
 */
public interface ProvideOnboardingConfig {
    OnboardingConfig provideInstance();
}
