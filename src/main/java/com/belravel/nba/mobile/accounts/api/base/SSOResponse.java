package com.belravel.nba.mobile.accounts.api.base;

import com.belravel.common.android.xml.Node;

/**
 * An account-server reply: its XML root node and the HTTP status it came with.
 */
public class SSOResponse {
    protected final Node node;
    private final int httpResponseCode;

    public SSOResponse(Node node, int httpResponseCode) {
        this.node = node;
        this.httpResponseCode = httpResponseCode;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }
}
