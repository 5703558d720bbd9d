package com.belravel.nba.mobile.util;

import com.belravel.common.android.util.DLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Which profile values a third-party web page gets: each key of the user's profile maps to the
 * name under which its value is passed. With a segment the values come from that profile
 * segment, otherwise from the combined profile.
 */
public class YCProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public Map<String, String> keys = new HashMap<>();
    public String segment;

    public void printToLog() {
        DLog.v("YCProfile", "segment: " + segment + " keys: " + keys);
    }
}
