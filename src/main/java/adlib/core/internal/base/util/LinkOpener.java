/*
 * dp to px conversion, and opening an ad's click-through URL in whatever app views it.
 */
package adlib.core.internal.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class LinkOpener {

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5, which becomes 28.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Does nothing when there is no activity or no URL.
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("FoyoWFAd", "no app opens " + url);
        }
    }
}
