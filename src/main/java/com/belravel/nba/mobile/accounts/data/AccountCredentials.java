package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.thirdparty.AuthenticationType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Email and password for a sign-in with the given provider.
 */
public class AccountCredentials {
    public final AuthenticationType type;
    public final String email;
    public final String password;

    public AccountCredentials(AuthenticationType type, String email, String password) {
        this.type = type;
        this.email = email;
        this.password = password;
    }

    /** The form fields the account server's authenticate call reads. */
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("provider", type == null ? AuthenticationType.NONE.toString() : type.toString());
        params.put("email", email == null ? "" : email);
        params.put("password", password == null ? "" : password);
        return params;
    }
}
