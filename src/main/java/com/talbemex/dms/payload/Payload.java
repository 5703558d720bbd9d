/*
 * A CPM payload as its dot-separated path (grid.protocol.type.version.value).
 */
package com.talbemex.dms.payload;

public class Payload {

    private final String cpmPath;

    public Payload(String cpmPath) {
        this.cpmPath = cpmPath;
    }

    public String getCpmPath() {
        return cpmPath;
    }
}
