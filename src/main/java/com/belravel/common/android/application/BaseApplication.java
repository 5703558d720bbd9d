/*
 * An Application subclass that stores itself in a static field as the first step of onCreate, then
 * calls the subclass's loadConfig. The other methods are defaults that subclasses override to
 * change how shared screens behave, plus a per-installation id.
 */
package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.belravel.common.integration.util.URLResolver;

import java.util.UUID;

/**
 * The application base: keeps the instance, loads the configuration and answers the app-wide hooks.
 */
public abstract class BaseApplication extends Application {
    private static final String PREFS = "BaseApplication";
    private static final String KEY_INSTALL_ID = "install_id";
    private static BaseApplication instance;

    protected URLResolver urlResolver;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and loadConfig run, so getInstance already works inside
        // loadConfig.
        instance = this;
        super.onCreate();
        loadConfig();
    }

    public abstract void loadConfig();

    /** An id made on first use and kept for the installation. */
    public String getInstallID() {
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        // The first call makes a random UUID and saves it with apply(); later calls read it back.
        // apply writes to disk asynchronously, but the stored value is visible to the next read at
        // once.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    public boolean includeScheduleDownloadOnCalendarActivity() {
        return true;
    }

    public boolean includeScheduelDownloadOnScheduleActivity() {
        return true;
    }

    public boolean noTabsOnPlayerStatsPage() {
        return false;
    }

    public boolean showAllGamesInHomeFragment() {
        return false;
    }

    public boolean useStandingsDivider() {
        return true;
    }

    public abstract Intent getOnboardingIntent(Context context);

    public boolean onboardingNeedsShown() {
        return false;
    }

    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }

    /**
     * By default the headline area shows at every position.
     */
    public boolean hideHeadlineArea(int position) {
        return false;
    }

    public boolean makeHeadlineParentGoneWhenNeeded() {
        return false;
    }

    public boolean hideTurnerVideos() {
        return false;
    }

    /**
     * Does nothing by default, leaving the view's colour as it is.
     */
    public void overrideTextColor(TextView textView) {
    }
}
