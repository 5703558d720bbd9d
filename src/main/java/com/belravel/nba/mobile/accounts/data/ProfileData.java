package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Profile values by key, read from a reply of the form
 * {@code <Profile><Value key="email">a@b.c</Value>...</Profile>}.
 */
public class ProfileData {
    private final Map<String, ProfileValue> values = new LinkedHashMap<>();

    public ProfileData(Node node) {
        if (node != null) {
            for (Node value : node.getChildrenWithName("Value")) {
                String key = value.getAttributeWithName("key");
                values.put(key, new ProfileValue(key, value.getText()));
            }
        }
    }

    /** The value for the key, or null when the profile has none. */
    public ProfileValue get(String key) {
        return values.get(key);
    }
}
