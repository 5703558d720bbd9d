package com.belravel.nba.mobile.accounts.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a new account, as the registration form collected them.
 */
public class RegistrationData {
    private String email, first, last, password;

    public RegistrationData() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    /** The form fields the account server's register call reads. */
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("email", email == null ? "" : email);
        params.put("password", password == null ? "" : password);
        params.put("first", first == null ? "" : first);
        params.put("last", last == null ? "" : last);
        return params;
    }
}
