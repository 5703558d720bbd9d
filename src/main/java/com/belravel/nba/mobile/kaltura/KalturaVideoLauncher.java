/*
 * Starts KalturaActivity for an item from whatever context it is given.
 */
package com.belravel.nba.mobile.kaltura;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.media.MediaActivity;

/** Plays Kaltura videos for MediaActivity in the full-screen KalturaActivity. */
public class KalturaVideoLauncher implements MediaActivity.KalturaLauncherInterface {
    @Override
    public void launchKalturaVideo(Context context, MediaItem item, String analyticsMajor) {
        // A null analytics major falls back to "VOD".
        Intent intent = KalturaActivity.buildIntent(context, item, analyticsMajor == null ? "VOD" : analyticsMajor);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
