/*
 * Parses a link string by hand. The scheme is the text before the first colon. The host runs after
 * the following slashes up to the first '/', '?' or '#'. Path segments follow up to '?' or '#'.
 * Query pairs come after the first '?'. Parts are percent-decoded, and the raw text is kept when
 * decoding fails.
 */
package com.belravel.common.android.util;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A link of the app, kept as its string: yc://feature/NAME/?k=v or yc://action/NAME?k=v, or any other URL.
 */
public class YCUrl implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String url;

    public YCUrl(String url) {
        // Null becomes an empty string and outer whitespace is trimmed, so every method works on a
        // non-null string.
        this.url = url == null ? "" : url.trim();
    }

    public String getUrl() {
        return url;
    }

    public String getScheme() {
        int i = url.indexOf(':');
        // i > 0 rejects a leading colon; with no colon the scheme is empty, so isYCLink is false.
        return i > 0 ? url.substring(0, i) : "";
    }

    public boolean isYCLink() {
        return "yc".equalsIgnoreCase(getScheme());
    }

    /** "feature" or "action" for yc:// links: the host part. */
    public String getHost() {
        String rest = afterScheme();
        int end = indexOfAny(rest, "/?#");
        return end < 0 ? rest : rest.substring(0, end);
    }

    public boolean isFeature() {
        return isYCLink() && "feature".equalsIgnoreCase(getHost());
    }

    public boolean isAction() {
        return isYCLink() && "action".equalsIgnoreCase(getHost());
    }

    public boolean isBelraVelFeature(String feature) {
        return isFeature() && feature != null && feature.equalsIgnoreCase(getFirstPathSegment());
    }

    /** The path segments after the host, without empty ones. */
    public String[] getPathSegments() {
        String rest = afterScheme();
        int start = indexOfAny(rest, "/?#");
        if (start < 0 || rest.charAt(start) != '/') {
            return new String[0];
        }
        String path = rest.substring(start);
        int end = indexOfAny(path, "?#");
        if (end >= 0) {
            path = path.substring(0, end);
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        // Splitting /news//list/ leaves empty pieces, and skipping them gives news and list.
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out.toArray(new String[0]);
    }

    public String getFirstPathSegment() {
        String[] segments = getPathSegments();
        return segments.length > 0 ? segments[0] : null;
    }

    public String getQueryParameter(String key) {
        return query(key, false);
    }

    public String getQueryParameterIgnoreCase(String key) {
        return query(key, true);
    }

    private String query(String key, boolean ignoreCase) {
        int q = url.indexOf('?');
        if (q < 0 || key == null) {
            return null;
        }
        // Only the first '?' starts the query and any '#' ends it; the first matching name wins.
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (ignoreCase ? name.equalsIgnoreCase(key) : name.equals(key)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    private String afterScheme() {
        String rest = url.substring(url.indexOf(':') + 1);
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return rest;
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * URLDecoder also turns '+' into a space; a bad escape such as %zz throws
     * IllegalArgumentException, and the raw text is returned.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
