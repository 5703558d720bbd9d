package com.belravel.nba.mobile.onboarding;

/**
 * Implemented by a host that shows embedded steps (sign-in, push opt-in) among its pages.
 */
public interface EmbeddableFragmentListener {
    void embeddedSendToNextPage();

    void embeddedReturnToPreviousPage();
}
