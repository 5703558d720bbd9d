/*
 * Turns a KALTURA yc url into an intent for KalturaActivity. parseYCUrl fills the inherited
 * contentId, title and majorResource, and from them a video MediaItem is built and passed with the
 * url's default extras.
 */
package com.belravel.nba.mobile.kaltura;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * yc://feature/KALTURA/?id=ENTRY_ID&title=...: the Kaltura player screen for that entry.
 */
public class KalturaResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        parseYCUrl(url);
        // An empty or absent id yields null rather than an intent.
        if (TextUtils.isEmpty(contentId)) {
            return null;
        }
        MediaItem item = new MediaItem();
        // The entry id serves as both id and video_id.
        item.id = contentId;
        item.video_id = contentId;
        item.title = title;
        item.type = MediaItem.Type.VIDEO;
        Intent intent = KalturaActivity.buildIntent(context, item, majorResource);
        addDefaultIntentExtras(intent, url);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"KALTURA"};
    }
}
