package com.belravel.common.android.util.config;

/**
 * Settings shared by every app.
 */
public class BaseConfig {
    public static boolean AUTO_PLAY_MUTED = false;
}
