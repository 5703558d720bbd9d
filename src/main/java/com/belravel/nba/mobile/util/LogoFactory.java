package com.belravel.nba.mobile.util;

import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.fa.wol.R;

import java.util.Locale;

/**
 * Team logo image addresses. A logo id that is already an http(s) address is used as it is;
 * any other id names a file on the feed server: logos/light/&lt;id&gt;.png or logos/dark/&lt;id&gt;.png.
 */
public class LogoFactory {

    /** The background the logo is drawn on. */
    public enum BackgroundType {
        LIGHT, DARK
    }

    /** Null when there is no logo id (or no application to name the feed server). */
    public static String logoUrl(String logoId, BackgroundType backgroundType) {
        if (TextUtils.isEmpty(logoId) || TextUtils.isEmpty(logoId.trim())) {
            return null;
        }
        String id = logoId.trim();
        if (id.startsWith("http://") || id.startsWith("https://")) {
            return id;
        }
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return null;
        }
        String base = app.getString(R.string.config_base_url);
        return base + "logos/" + backgroundType.name().toLowerCase(Locale.US) + "/" + id + ".png";
    }
}
