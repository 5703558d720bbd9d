/*
 * Base application shared by the app variants: it loads Config, sets up Twitter, Firebase
 * Crashlytics, the deep-link URL resolver and geofencing, and answers feature questions from
 * league checks on Config. Subclasses hook in by overriding unitTestGatedInit,
 * shouldEnableCrashlyitcs, getHomeActivityClass and getBoxScoreActivityClass, and onCreate calls
 * each of them. Robolectric runs are detected from the build fingerprint; they skip the gated init
 * and the package manager lookup.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface {

    private Subscription advertisingIdSubscription = null;

    /**
     * Static and public; onCreate assigns a fresh empty map before anything else, so the field is
     * null until the application has been created.
     */
    public static HashMap<String,String> inlineVideosViewed;

    private static final String TAG = NBAMobileApplication.class.getSimpleName();

    static {
        // Runs once when the class is loaded, before any instance or onCreate exists, so static
        // Config values are in place early; loadConfig repeats this and then adds the values that
        // need a Context.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    @Override
    public void onCreate() {
        inlineVideosViewed = new HashMap<>();

        super.onCreate();

        //This is the color of the status bar
        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;

        //Initialize Twitter SDK
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getResources().getString(R.string.twitter_key), getResources().getString(R.string.twitter_secret));
        TwitterConfig twitterConfig = new TwitterConfig.Builder(this).logger(new DefaultLogger(Log.DEBUG)).twitterAuthConfig(authConfig).debug(true).build();
        Twitter.initialize(twitterConfig);

        // Any exception from Firebase setup is only logged, so a Firebase failure does not stop
        // the rest of onCreate.
        try {
            FirebaseApp.initializeApp(this);
            // Collection is set explicitly in both branches, so a subclass's
            // shouldEnableCrashlyitcs decides it on every start.
            if (shouldEnableCrashlyitcs()) {
                Log.d(TAG, "onCreate() called crashlytics logging enabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            } else {
                Log.d(TAG, "onCreate() called crashlytics logging disabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            }
        } catch (Exception e) {
            DLog.v("Caught Firebase " + "exception " + e);
        }


        // The resolver is built from the two overridable activity classes and kept in the
        // inherited urlResolver field; IntegrationInitializer and YinzVRInitializer later add
        // resolvers through YCUrlResolver.get().
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        urlResolver = YCUrlResolver.get();

        // This runs during super.onCreate of a subclass, so a subclass override executes before
        // the subclass's own onCreate code that follows that call.
        if (!isUnitTesting())
            unitTestGatedInit();

        GeofenceManager.init(this, true);
    }

    protected void unitTestGatedInit() {}

    /**
     * True only when Config reports isNBAApp, isNBADLeagueApp or isWNBAApp; for any other config
     * collection is turned off.
     */
    protected boolean shouldEnableCrashlyitcs() {
        return Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp();
    }

    @Override
    public void loadConfig() {
        DLog.v("Calling laodConfig()in NBAApplication");
        Config.loadStaticConfig();
        Config.loadContextConfig(this);
    }

    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void trackEventWithExtras(String eventName,ArrayList<String> extras) {

    }
    @Override
    public void startTrackingMediaItem(String videoID, double videoStartMS, String videoTitle, String videoCategory) {
    }

    @Override
    public void trackMediaEvent(String eventTitle, String videoID, double elapsedMillis) {
    }

    @Override
    public void setLocation(Location location) {
    }

    /*
    Whether the app is running under Robolectric unit tests.
    */
    public boolean isUnitTesting() {
        // Robolectric reports this fingerprint string; on a device the fingerprint differs, so the
        // method returns false.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * protected Class getHomeActivityClass()
     *
     * This method is to allow subclasses to determine their home activity class. By default it is
     * the package's launch activity, falling back to the Cards or classic home activity.
     *
     * Note: override only if you know what you are doing!
     *
     */
    protected Class getHomeActivityClass() {

        if (isUnitTesting()) {
            // just special-case this and bypass the package manager lookup
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        }

        // Uses the class of the package's launcher activity. When there is no launch intent, the
        // null intent throws inside the try and the NPE branch returns the fallback; an unknown
        // class name hits the ClassNotFoundException branch. Every failure path returns
        // NBAHomeActivity for cards-style configs and HomeActivity otherwise.
        Intent launchIntent = this.getBaseContext().getPackageManager().getLaunchIntentForPackage(this.getBaseContext().getPackageName());
        try {
            return Class.forName(launchIntent.getComponent().getClassName());
        } catch (ClassNotFoundException cnfe) {
            Log.d("HomeClass", "getHomeActivityClass: Not found "+" ClassCastException");
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (NullPointerException npe) {
            Log.d("HomeClass", "getHomeActivityClass: Not found "+" NPE");
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (Exception e) {
            Log.e("HomeClass", "getHomeActivityClass: Not found "+" OTHER EXCEPTION",e);
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        }
    }

    protected Class getBoxScoreActivityClass() {
        // GameStatsTabActivity for NBA-feature, WNBA and NHL configs; BoxScoreActivity for all
        // others.
        return (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp())
                ? GameStatsTabActivity.class
                : BoxScoreActivity.class;
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        return !(Config.isNBADLeagueApp() || Config.isWNBAApp() || Config.isNBLApp());
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        return !(Config.isWNBAApp() || Config.isNCAAApp());
    }

    @Override
    public boolean noTabsOnPlayerStatsPage() {
        return Config.isNHLApp() || Config.isAHLApp();
    }

    @Override
    public boolean showAllGamesInHomeFragment() {
        return false;
    }
    @Override
    public boolean useStandingsDivider() {
        return !(Config.isNFLApp() || Config.isWNBAApp());
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // False unless a subclass implements ProvideOnboardingConfig; then the provided config's
        // hasOnBoardingPagesToShow decides. The instanceof test guards the cast.
        return this instanceof ProvideOnboardingConfig && ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }

    @Override
    public boolean hideHeadlineArea(int position) {
        // Only position 0 hides the headline area; every other index shows it.
        return position == 0;
    }

    @Override
    public boolean makeHeadlineParentGoneWhenNeeded() {
        return false;
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }

    @Override
    public void overrideTextColor(TextView textView) {
    }
}
