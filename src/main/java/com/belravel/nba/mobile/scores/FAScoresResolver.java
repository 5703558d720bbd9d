/*
 * Resolves the SCORES feature into a CardListActivity intent built from the link itself, after
 * parseYCUrl has read the link and before the default extras are added.
 */
package com.belravel.nba.mobile.scores;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.CardListActivity;

/**
 * yc://feature/SCORES/?path=FEED&title=...: the FA scores, shown as the score cards of the feed at path.
 */
public class FAScoresResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        parseYCUrl(url);
        Intent intent = CardListActivity.buildIntent(context, url);
        addDefaultIntentExtras(intent, url);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        // Inside YCUrlResolver, a link whose first path segment equals SCORES, ignoring case,
        // reaches this resolver.
        return new String[]{"SCORES"};
    }
}
