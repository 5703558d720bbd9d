/*
 * Stand-in for Twitter Kit (not served): the SDK's log level.
 */
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }
}
