package com.belravel.nba.mobile.accounts;

/**
 * Holds the outcomes a sign-in landing screen can end with.
 */
public class SSOLandingActivity {

    public enum SSOResultCode {
        THIRD_PARTY_LOGIN_SUCCESS, THIRD_PARTY_LOGIN_FAILURE, SKIPPED, CANCELLED
    }
}
