package com.belravel.nba.mobile.accounts.data;

/**
 * One value of the user's profile.
 */
public class ProfileValue {
    public String key;
    public String value;

    public ProfileValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
