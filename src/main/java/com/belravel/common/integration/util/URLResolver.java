package com.belravel.common.integration.util;

/**
 * Turns the app's links into screens.
 */
public abstract class URLResolver {
    /** How a resolved link is started. */
    public enum LaunchType {
        REPLACE_TOP,
        PUSH_TOP,
        DO_NOT_LAUNCH
    }
}
