/*
 * Turns a deep-link URL into an intent for PermissionGateActivity. Background extras from the
 * query go onto the intent, while scene, game, locale and account values are written to the
 * package's .v2.playerprefs preferences file before the intent is returned.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.wolvesar.PermissionGateActivity;

import java.util.Locale;

public class WolvesARResolver extends AbstractYcUrlResolver {

    @Override
    public Intent resolve(YCUrl url, Context context) {
        String baseDir = url.getQueryParameter("facepaint_url");
        // A missing or empty facepaint_url falls back to a fixed asset base address.
        if (TextUtils.isEmpty(baseDir)){
            baseDir = "https://assets.example/soccer/shared/Unity/UnityAssetBundles/";
        }

        String bgImageUrl = url.getQueryParameter("bgImageURL");
        String bgColor = url.getQueryParameter("bgColor");

        Intent i = new Intent(context, PermissionGateActivity.class);

        // Each background extra is added only when its query parameter is present and non-empty.
        if (!TextUtils.isEmpty(bgImageUrl)) {
            i.putExtra("EXTRA_FEATURE_BG_URL", bgImageUrl);
        }

        if (!TextUtils.isEmpty(bgColor)) {
            i.putExtra("EXTRA_FEATURE_BG_COLOR", bgColor);
        }

        int sceneId = 0;
        int gameMode = 1;
        String gameName = "";
        // parseInt throws for null as well as non-numeric text, so a missing or bad scene_id both
        // leave sceneId at 0.
        try {
            String paramStr = url.getQueryParameter("scene_id");
            sceneId = Integer.parseInt(paramStr);
        } catch (Exception e) {
            DLog.e("Error parsing query parameters: ", e);
        }
        // game_id is read only after game_mode parses: with game_mode=abc the mode stays 1 and
        // gameName stays empty, even if game_id is present.
        try {
            String paramStr = url.getQueryParameter("game_mode");
            gameMode = Integer.parseInt(paramStr);

            gameName = url.getQueryParameter("game_id");

        } catch (Exception e) {
            DLog.e("Error parsing query parameters: ", e);
        }

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putString("facepaint_url", baseDir);

        prefsEditor.putString("facepaint_locale", Locale.getDefault().toString());
        // The same locale is stored in two forms, for example en_US for facepaint_locale and en-US
        // for feature_locale.
        prefsEditor.putString("feature_locale", Locale.getDefault().toString().replace("_", "-"));
        prefsEditor.putInt("scene_id", sceneId);
        prefsEditor.putString("current_game", gameName);
        prefsEditor.putInt("game_mode", gameMode);

        prefsEditor.putString("yinz_id", BelravelAccountManager.getYinzId());
        prefsEditor.putString("email", BelravelAccountManager.getUserEmail());
        prefsEditor.putString("username", BelravelAccountManager.getCustomUserName());
        prefsEditor.putString("analyticsDebug", "false");
        prefsEditor.putString("unity_analytics_package", "com.belravel.wolvesar.analytics.ARNativeAnalyticsService");
        // commit writes synchronously, so the values are stored before the intent goes back to the
        // caller.
        prefsEditor.commit();

        return i;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"YC_UNITY", "UNITY"};
    }
}
