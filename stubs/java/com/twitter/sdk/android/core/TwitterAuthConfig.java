/*
 * Stand-in for Twitter Kit (not served): the app's consumer key and secret.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
