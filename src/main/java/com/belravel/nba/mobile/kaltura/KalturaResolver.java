package com.belravel.nba.mobile.kaltura;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * yc://feature/KALTURA/?id=ENTRY_ID&title=...&url=...: the Kaltura player screen for that entry.
 */
public class KalturaResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        parseYCUrl(url);
        if (TextUtils.isEmpty(contentId)) {
            return null;
        }
        Stream stream = new Stream(this.url, contentId);
        stream.item = new MediaItem();
        stream.item.video_id = contentId;
        stream.item.title = title;
        Intent intent = KalturaActivity.buildIntent(context, stream);
        addDefaultIntentExtras(intent, url);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"KALTURA"};
    }
}
