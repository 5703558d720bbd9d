package com.belravel.common.android.network;

import java.util.List;
import java.util.Map;

/**
 * The result of one blocking HTTP request.
 */
public class Connection {
    /** HTTP status code, or -1 when no response arrived. */
    public final int responseCode;
    /** Response body (empty when none). */
    public final byte[] data;
    public final Map<String, List<String>> headers;
    /** The failure, when no response arrived. */
    public final Exception error;

    Connection(int responseCode, byte[] data, Map<String, List<String>> headers, Exception error) {
        this.responseCode = responseCode;
        this.data = data == null ? new byte[0] : data;
        this.headers = headers;
        this.error = error;
    }

    public boolean successfulResponse() {
        return responseCode >= 200 && responseCode < 300;
    }

    public byte[] getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
