package com.belravel.common.android.social.twitter;

/** Content that the share popup can send to Facebook, email, a text message or the system share sheet. */
public interface Shareable {
    void shareOnFacebook();

    void shareInEmail();

    void shareInTextMessage();

    void systemShare();
}
