package com.belravel.common.android.onboarding.modern;

/**
 * How an onboarding page lays out its first two buttons.
 */
public enum Orientation {
    VERTICAL, HORIZONTAL
}
