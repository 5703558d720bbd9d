/*
 * Carries a social sign-in to the account server under the SPORTSALLIANCE authentication type,
 * with the provider's token and the profile the provider returned. It reuses the parent's email
 * field, leaves password null, and replaces toParams so the posted form holds the social fields
 * instead of a password.
 */
package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A social sign-in (e.g. "facebook") handed to the account server: the provider's access token and
 * the profile the provider gave back.
 */
public class SportsAllianceSocialCredentials extends AccountCredentials {
    public final String provider;
    public final String accessToken;
    public final String tokenSecret;
    public final String firstName;
    public final String lastName;

    public SportsAllianceSocialCredentials(String provider, String accessToken, String tokenSecret,
                                           String firstName, String lastName, String email) {
        super(AuthenticationType.SPORTSALLIANCE, email, null);
        this.provider = provider;
        this.accessToken = accessToken;
        this.tokenSecret = tokenSecret;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("provider", type.toString());
        params.put("social", provider == null ? "" : provider);
        params.put("token", accessToken == null ? "" : accessToken);
        // Only secret is optional; every other field is always sent, with null as the empty
        // string. Example: provider "facebook", token "abc" and no secret give provider, social,
        // token, email, first, last in that order.
        if (tokenSecret != null) {
            params.put("secret", tokenSecret);
        }
        params.put("email", email == null ? "" : email);
        params.put("first", firstName == null ? "" : firstName);
        params.put("last", lastName == null ? "" : lastName);
        return params;
    }
}
