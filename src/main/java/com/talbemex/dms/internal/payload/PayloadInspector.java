/*
 * Tells whether a payload's path can take CpmBase's reversible obscuring, which swaps each hex digit
 * of the value and tags the version with "R": only a full five-part path with a version and a value
 * of hex digits can. Anything else (a short path, no version, an empty value, or a value with other
 * characters, such as a GS1-128 barcode with its FNC1) is unobscurable and is left as it is.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.dms.payload.Payload;

public class PayloadInspector {

    public static boolean isUnobscurable(Payload payload) {
        String path = payload == null ? null : payload.getCpmPath();
        if (path == null) {
            return true;
        }
        String[] parts = path.split("[.]", 5);
        if (parts.length < 5 || parts[3].isEmpty() || parts[4].isEmpty()) {
            return true;
        }
        for (int i = 0; i < parts[4].length(); i++) {
            if (Character.digit(parts[4].charAt(i), 16) < 0) {
                return true;
            }
        }
        return false;
    }
}
