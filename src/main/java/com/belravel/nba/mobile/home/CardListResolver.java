package com.belravel.nba.mobile.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * yc://feature/CARDS/?path=FEED[&amp;title=...&amp;majorResource=...&amp;minorResource=...]: the cards of
 * the feed at FEED (a path on the feed server) in {@link CardListActivity}.
 */
public class CardListResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        if (TextUtils.isEmpty(url.getQueryParameterIgnoreCase("path"))) {
            return null;
        }
        return CardListActivity.buildIntent(context, url);
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"CARDS"};
    }
}
