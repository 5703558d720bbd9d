/*
 * A single Robolectric test, run by hand, that boots the app on a 360x640dp xhdpi screen and
 * reports what it shows as console text and as a PNG. Before the class runs, StandInServer is
 * started on the folder named by start.data. Handlers for accounts, ads, push and play manifests
 * are then installed, the first two only when their files are in that folder. The test optionally
 * signs in, builds the first intent from start.link, start.activity or the launcher, and shows it.
 * show and follow call each other, so each activity the current one starts is set up and followed
 * in turn, until none starts within start.millis. Taps from start.tap are applied in order; then
 * the visible texts and any showing dialog are printed and the screen is drawn into a bitmap.
 */
package com.belravel.fa.wol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.VideoTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AccountStandIn;
import standin.AdServerStandIn;
import standin.PlayManifestHandler;
import standin.PushStandIn;
import standin.StandInServer;

/**
 * Starts the app as the device would (the host's part only), for a person to look at. Run through Maven:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.data=FOLDER
 *   [-Dstart.account=EMAIL:PASSWORD] [-Dstart.activity=CLASS | -Dstart.link=LINK] [-Dstart.extras=key=value,...]
 *   [-Dstart.tap=view_id,...] [-Dstart.png=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** The servers are up before the application starts, as on a device. */
    @BeforeClass
    public static void startServers() throws Exception {
        // Without start.data no server or handler is started at all.
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) {
            // Resolved against the current working directory once, here, so the folder handed to
            // the server is an absolute path.
            File folder = new File(data).getAbsoluteFile();
            StandInServer.start(folder);
            // the other servers' stand-ins, fed by the files of the folder
            File accounts = new File(folder, "accounts.txt");
            File ssoConfig = new File(folder, "sso_config.xml");
            // The account handlers need both files; if either is missing, no account handler is
            // installed.
            if (accounts.isFile() && ssoConfig.isFile()) {
                AccountStandIn.install(accounts, ssoConfig);
            }
            File ads = new File(folder, "ads.json");
            if (ads.isFile()) {
                AdServerStandIn.install(ads);
            }
            // Push and both play-manifest paths are installed whether or not the folder holds any
            // matching files.
            PushStandIn.install();
            StandInServer.handle("/amg/p/", new PlayManifestHandler());
            StandInServer.handle("/kaltura/p/", new PlayManifestHandler());
        }
    }

    @AfterClass
    public static void stopServers() {
        // Stops the server once, after the single test, rather than after each test.
        StandInServer.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device creates the app's content providers (Picasso's) when the app starts
        ContentProviderClient picasso = app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso");
        if (picasso != null) {
            picasso.close();
        }
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty()) {
            // the session a device keeps from an earlier sign-in: signed in through the account client
            int colon = account.indexOf(':');
            BelravelAccountManager.authenticateUser(AuthenticationType.SPORTSALLIANCE, null, new AccountCredentials(
                    AuthenticationType.SPORTSALLIANCE, account.substring(0, colon), account.substring(colon + 1)));
            // authenticateUser is given no listener, so the test waits through VideoTest.idleUntil
            // until the manager reports a signed-in user.
            VideoTest.idleUntil(BelravelAccountManager::isUserAuthenticated);
            System.out.println("signed in as " + BelravelAccountManager.getUserEmail());
        }
        Intent intent = firstIntent(app);
        Activity activity = show(intent);
        // Ids are comma-separated resource names; empty entries are skipped, including the single
        // empty string that splitting an unset property gives.
        for (String tap : System.getProperty("start.tap", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            // getIdentifier gives 0 for a name the app does not define, and no view is found for
            // it here, which the message below reports.
            View target = activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
            System.out.println("tap " + tap + (target == null ? ": no such view" : ""));
            // a view without a click listener (a button's text) passes the tap to the nearest ancestor that has one
            while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (target != null) {
                // follow picks up any activity the click started, and that activity becomes the
                // one the next tap searches.
                target.performClick();
                activity = follow(activity);
            }
        }
        print(activity);
        // Without start.png the image goes to screen.png in the working directory.
        String png = System.getProperty("start.png", "screen.png");
        View root = activity.getWindow().getDecorView().getRootView();
        // At xhdpi, two pixels per dp, the 360x640dp qualifiers give a 720x1280-pixel screen; the
        // bitmap takes the root view's own size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is fully transparent, so white fills any area no view paints.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // ShadowDialog keeps the latest dialog created, which may already be dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog's own window, over the screen as the device shows it
            View window = dialog.getWindow().getDecorView();
            // Translucent black over the whole screen dims it under the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog window on the root: with a 720-pixel-wide root and a
            // 600-pixel-wide window, x shifts by (720 - 600) / 2 = 60.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + new File(png).getAbsolutePath());
    }

    /**
     * start.link takes precedence over start.activity, which takes precedence over the launch
     * intent; start.extras are then added to whichever intent was chosen, always as String extras.
     */
    private static Intent firstIntent(Application app) throws ClassNotFoundException {
        String link = System.getProperty("start.link", "");
        String activity = System.getProperty("start.activity", "");
        Intent intent;
        if (!link.isEmpty()) {
            // the app is always entered through the launcher, which registers the links of the integrations
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("start " + launch.getComponent().getClassName());
            // The launcher is set up but not followed, and its controller is dropped, because only
            // what its start-up registers is needed.
            Robolectric.buildActivity(activityClass(launch), launch).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // the link's screen opens over what the launcher started (onboarding)
            while (shadowOf(app).getNextStartedActivity() != null) {
                continue;
            }
            // Built against the application with DO_NOT_LAUNCH, so nothing starts here; show
            // starts it.
            intent = YCUrlResolver.get().intentForUrl(link, app, URLResolver.LaunchType.DO_NOT_LAUNCH);
            if (intent == null) {
                // Fails the run here for a link nothing is registered for, instead of later inside
                // show.
                throw new IllegalArgumentException("the link resolves to no screen: " + new YCUrl(link));
            }
        } else if (!activity.isEmpty()) {
            // start.activity must be a fully qualified class name; an unknown one throws
            // ClassNotFoundException out of the test.
            intent = new Intent(app, Class.forName(activity));
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        // Each entry is split at its first '=': "team=12=a" gives the key "team" and the value
        // "12=a". Entries with no '=' or an empty key (eq of 0) are ignored.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        return intent;
    }

    /** Starts the activity of the intent, then follows the screens it starts in turn. */
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Needs an intent with a component: follow passes only such intents, and firstIntent's
        // intents name a class.
        System.out.println("start " + intent.getComponent().getClassName());
        // The activity reaches resumed before follow starts looking for what it started.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        return follow(activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Assumes the component names an Activity subclass; the unchecked cast does not check
        // this.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Activity follow(Activity activity) throws ClassNotFoundException {
        // start.millis, default 3000, is a wall-clock budget counted from now; each round sleeps
        // 100 ms on top of idling, so the default allows at most about 30 rounds.
        long until = System.currentTimeMillis() + Long.getLong("start.millis", 3000);
        do {
            // the clock moves on with the wait, so delayed deliveries (the image loader's) arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The application's queue is read first, then the activity's own; each
            // getNextStartedActivity call removes the intent it returns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                // show sets up the new activity and follows it with a fresh budget, so a chain of
                // screens ends at the last one started.
                return show(next);
            }
            if (next != null) {
                // An intent without a component cannot be built into an activity here, so it is
                // only printed and the wait goes on.
                System.out.println("started outside the app: " + next);
            }
            try {
                // Real time passes, so background threads can deliver their results; the interrupt
                // status is restored rather than dropped.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < until);
        // Nothing was started within the budget, so the current activity is the screen to report.
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("screen " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    /** Visible texts, top to bottom, then left to right, with their view ids. */
    private static void printTexts(View root) {
        List<String[]> lines = new ArrayList<>();
        collect(root, lines);
        // Entries are {y, x, id, text} as strings and are compared as numbers, y first, then x:
        // "90" comes before "100", which a string sort would reverse.
        lines.sort((a, b) -> a[0].equals(b[0]) ? Integer.compare(Integer.parseInt(a[1]), Integer.parseInt(b[1]))
                : Integer.compare(Integer.parseInt(a[0]), Integer.parseInt(b[0])));
        for (String[] line : lines) {
            System.out.println("  " + line[2] + ": " + line[3]);
        }
    }

    private static void collect(View view, List<String[]> out) {
        // isShown is false when this view or any ancestor is hidden, so the whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are listed; empty texts are
        // not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            // Screen coordinates, not parent-relative ones, so views from different branches sort
            // by where they appear.
            view.getLocationOnScreen(at);
            // Views without an id are listed with "-".
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            // Newlines become spaces so each text prints as one line.
            out.add(new String[]{String.valueOf(at[1]), String.valueOf(at[0]), id,
                    ((TextView) view).getText().toString().replace('\n', ' ')});
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order; the sort in printTexts decides the final order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
