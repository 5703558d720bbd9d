/*
 * Keeps this build's app-wide constants and the state that needs a Context. loadContextConfig
 * stores the application context, the package name as APP_ID, and the tablet flag. The font
 * getters then load typefaces from assets through that stored context. Before loadContextConfig
 * has run, the fonts come back as Typeface.DEFAULT and APP_ID keeps its default.
 */
package com.belravel.nba.mobile.util.config;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

/**
 * App-wide settings. This app is the FA soccer (cards style) app. The FONT_* asset paths keep the values
 * an application sets before loading: loading never assigns them.
 */
public class Config extends BaseConfig {
    private static final String LEAGUE = "FA";

    public static String APP_ID = "com.belravel.fa.wol";

    public static String FONT_PRIMARY_BOLD = "fonts/Primary-Bold.ttf";
    public static String FONT_PRIMARY_BOLD_ITALIC = "fonts/Primary-BoldItalic.ttf";
    public static String FONT_PRIMARY_REGULAR = "fonts/Primary-Regular.ttf";
    public static String FONT_PRIMARY_ITALIC = "fonts/Primary-Italic.ttf";
    public static String FONT_TITLE_REGULAR = "fonts/Primary-Regular.ttf";
    public static String FONT_TITLE_BOLD = "fonts/Primary-Bold.ttf";
    public static String FONT_TITLE_ITALIC = "fonts/Primary-Italic.ttf";
    public static String FONT_TITLE_BOLD_ITALIC = "fonts/Primary-BoldItalic.ttf";
    public static String FONT_CUSTOM_REGULAR = "fonts/Primary-Regular.ttf";

    public static boolean SHOW_HOME_SCREEN_REFRESH_ICON = true;
    public static boolean USE_LIVE_ASSET_MEDIA_CARDS = false;
    public static boolean isTabletApp = false;

    /**
     * Holds the application context, so the static field does not keep an activity alive. It stays
     * null until loadContextConfig runs.
     */
    private static Context context;

    /**
     * Only writes the league to the log and sets no field.
     */
    public static void loadStaticConfig() {
        DLog.v("Config", "static config for " + LEAGUE);
    }

    public static void loadContextConfig(Context ctx) {
        context = ctx.getApplicationContext();
        APP_ID = context.getPackageName();
        // The mask keeps only the screen-size bits of screenLayout. LARGE (3) and XLARGE (4) count
        // as a tablet, while SMALL (1), NORMAL (2) and UNDEFINED (0) do not.
        isTabletApp = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getLeague() {
        return LEAGUE;
    }

    /**
     * Every league check below returns a constant: cards style is true and every named league is
     * false.
     */
    public static boolean isCardsStyleApp() {
        return true;
    }

    public static boolean isNBAApp() {
        return false;
    }

    public static boolean isNBADLeagueApp() {
        return false;
    }

    public static boolean isWNBAApp() {
        return false;
    }

    public static boolean isNBAFeature() {
        return false;
    }

    public static boolean isNHLApp() {
        return false;
    }

    public static boolean isNBLApp() {
        return false;
    }

    public static boolean isNCAAApp() {
        return false;
    }

    public static boolean isAHLApp() {
        return false;
    }

    public static boolean isNFLApp() {
        return false;
    }

    public static Typeface getRegularFont() {
        return font(FONT_PRIMARY_REGULAR);
    }

    public static Typeface getBoldFont() {
        return font(FONT_PRIMARY_BOLD);
    }

    /**
     * Creates a new Typeface on every call, with no caching. A missing or unreadable asset makes
     * createFromAsset throw a RuntimeException, which falls back to DEFAULT just like a missing
     * context.
     */
    private static Typeface font(String assetPath) {
        if (context == null) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
