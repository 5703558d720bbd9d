package com.belravel.nba.mobile.kaltura;

/**
 * Plays an exclusive Kaltura radio stream once the account server grants the signed-in user a video
 * token for it (the subscription check). Started with EXTRA_URL (the stream's entry id) and EXTRA_TITLE.
 */
public class WolvesSubscriptionCheckActivity extends KalturaActivity {
    public static final String EXTRA_URL = "Wolves Subscription Check activity extra url";
    public static final String EXTRA_TITLE = "Wolves Subscription Check activity extra title";
}
