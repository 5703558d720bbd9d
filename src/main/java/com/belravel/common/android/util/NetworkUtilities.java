package com.belravel.common.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Small helpers for URLs.
 */
public class NetworkUtilities {

    /**
     * The decoded value of the first query parameter with this name, "" for a name without a
     * value, or null when the URL is null or has no such parameter.
     */
    public static String getQueryParameterValue(URL url, String name) {
        if (url == null || name == null || url.getQuery() == null) {
            return null;
        }
        for (String pair : url.getQuery().split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (name.equals(key)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
