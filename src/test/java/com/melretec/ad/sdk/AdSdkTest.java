/*
 * Robolectric tests that drive the ad SDK through AdExampleActivity under AdExampleApplication.
 * Each test opens the activity, which starts a banner load at once, then waits with idleUntil for
 * the callback strings the activity collects in events, and checks views, window parameters, SDK
 * singleton fields and the intents that were started. @Before serves the folder of /ads/ads.json
 * with StandInServer and installs AdServerStandIn from that file, whose impressions() list names
 * the units reported so far. @After destroys any open activity, then tears down Glide and stops
 * the server.
 */
package com.melretec.ad.sdk;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;


import adlib.core.internal.base.helper.AdManager;
import adlib.core.internal.base.helper.WindowUtil;
import adlib.core.internal.base.util.LinkOpener;

import com.bumptech.glide.Glide;
import com.melretec.ad.sdk.callback.IResultCallback;
import com.melretec.ad.sdk.example.AdExampleActivity;
import com.melretec.ad.sdk.example.AdExampleApplication;
import com.melretec.ad.sdk.widget.BannerView;
import com.melretec.ad.sdk.widget.FloatBannerAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.AdServerStandIn;
import standin.StandInServer;

/** The ad SDK as the example host app (src/test/.../example) uses it, against the ad-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdExampleApplication.class)
public class AdSdkTest {

    private AdServerStandIn adServer;
    private ActivityController<AdExampleActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Resolving through toURI needs the resources as files on disk, since the parent folder is
        // handed to the server as its root.
        File ads = new File(getClass().getResource("/ads/ads.json").toURI());
        StandInServer.start(ads.getParentFile());
        adServer = AdServerStandIn.install(ads);
    }

    @After
    public void stopServer() {
        // The full lifecycle runs onDestroy, which releases the FoyoWFAd singleton's ads before
        // the next test.
        if (controller != null) controller.pause().stop().destroy();
        // Resets Glide's global instance so the next test starts without cached state from this
        // one.
        Glide.tearDown();
        StandInServer.stop();
    }

    private AdExampleActivity open(String bannerUnit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdExampleActivity.class);
        // With no extra, the activity falls back to its default unit.
        if (bannerUnit != null) intent.putExtra(AdExampleActivity.EXTRA_BANNER_UNIT, bannerUnit);
        controller = Robolectric.buildActivity(AdExampleActivity.class, intent).setup();
        return controller.get();
    }

    private static String url(String path) {
        // The leading slash is dropped because baseUrl already ends with one, so "/offer.html"
        // gives the base address followed by "offer.html".
        return StandInServer.baseUrl() + path.substring(1);
    }

    @Test
    public void bannerShowsTheAdImageAtItsSizeReportsTheImpressionOpensTheClickUrlAndCloses() throws Exception {
        AdExampleActivity activity = open(null);
        // Loading is asynchronous, so the checks wait for the show callback before reading the
        // image.
        idleUntil(() -> activity.events.contains("banner:show"));
        BannerView banner = activity.banner;
        Drawable image = banner.adImageView.getDrawable();
        assertNotNull(image);
        // The drawable is expected at the ad's size of 320 by 50 dp, converted to pixels with the
        // same helper the SDK uses.
        assertEquals(LinkOpener.dp2px(activity, 320), image.getIntrinsicWidth());
        assertEquals(LinkOpener.dp2px(activity, 50), image.getIntrinsicHeight());
        assertEquals(View.VISIBLE, banner.closeImageView.getVisibility());
        // The impression report is a separate request, so it gets its own wait.
        idleUntil(() -> adServer.impressions().contains("home-banner"));
        // requests() lists each request as its method followed by path and query.
        assertTrue(StandInServer.requests().contains("GET /ad/get?unit_id=home-banner"));

        banner.adImageView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url("/offer.html"), opened.getDataString());

        banner.closeImageView.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // Comparing the whole list also proves the callback order and that no other callback, such
        // as a fail, fired.
        assertEquals(List.of("banner:loaded", "banner:show", "banner:click", "banner:close"), activity.events);
    }

    @Test
    @Config(qualifiers = "w360dp")
    public void floatingBannerShowsInItsWindowOpensTheClickUrlAndClosesOnTheCloseButton() throws Exception {
        AdExampleActivity activity = open(null);
        activity.showFloatingBanner("home-float");
        idleUntil(() -> activity.events.contains("float:show"));
        assertTrue(activity.floatingBanner.isAddWindowManager);
        assertEquals(View.VISIBLE, activity.floatingBanner.floatView.getVisibility());
        assertTrue(activity.floatingBanner.floatView.isAttachedToWindow());
        int close = LinkOpener.dp2px(activity, 25);
        // The window is the ad size plus the close area in each direction; at a density of 1 that
        // is 300 + 25 = 325 px wide and 60 + 25 = 85 px high.
        assertEquals(LinkOpener.dp2px(activity, 300) + close, activity.floatingBanner.windowParams.width);
        assertEquals(LinkOpener.dp2px(activity, 60) + close, activity.floatingBanner.windowParams.height);
        idleUntil(() -> adServer.impressions().contains("home-float"));

        activity.floatingBanner.adImageView.performClick();
        assertEquals(url("/float-offer.html"), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.floatingBanner.closeImageView.performClick();
        // Closing must remove the view from the window manager, not just hide it.
        assertFalse(activity.floatingBanner.isAddWindowManager);
        assertFalse(activity.floatingBanner.floatView.isAttachedToWindow());
        assertTrue(activity.events.contains("float:close"));
    }

    @Test
    public void fullScreenAdShowsAsADialogAndClosesOnTheCloseButton() throws Exception {
        AdExampleActivity activity = open(null);
        activity.showFullScreenAd("home-full");
        idleUntil(() -> activity.events.contains("full:show"));
        // The full-screen ad is a dialog, so isShowing tells whether it is on screen.
        assertTrue(activity.fullScreenAd.isShowing());
        assertNotNull(activity.fullScreenAd.adImageView.getDrawable());
        assertEquals(View.VISIBLE, activity.fullScreenAd.closeButton.getVisibility());
        idleUntil(() -> adServer.impressions().contains("home-full"));

        activity.fullScreenAd.closeButton.performClick();
        assertFalse(activity.fullScreenAd.isShowing());
        assertTrue(activity.events.contains("full:close"));
    }

    @Test
    public void destroyReleasesTheFloatingBannerAndTheShowingFullScreenAd() throws Exception {
        AdExampleActivity activity = open(null);
        activity.showFloatingBanner("home-float");
        activity.showFullScreenAd("home-full");
        idleUntil(() -> activity.events.contains("float:show") && activity.events.contains("full:show"));

        // Destroying here instead of in @After lets the test check the singleton afterwards.
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(activity.floatingBanner.isAddWindowManager);
        assertFalse(activity.fullScreenAd.isShowing());
        // After destroy the FoyoWFAd singleton is expected to hold no banner and no full-screen
        // ad.
        assertEquals(null, FoyoWFAd.getInstance().bannerAd);
        assertEquals(null, FoyoWFAd.getInstance().fullScreenAd);
    }

    @Test
    public void destroyClearsAFullScreenAdThatIsNotShowingAndALaterBannerReplacesTheEarlierWindow() throws Exception {
        AdExampleActivity activity = open(null);
        activity.showFloatingBanner("home-float");
        idleUntil(() -> activity.events.contains("float:show"));
        View first = activity.floatingBanner.floatView;
        // Loading the same banner again must show a new view and detach the first, so only one
        // window remains.
        activity.floatingBanner.loadAd();
        idleUntil(() -> activity.events.stream().filter("float:show"::equals).count() == 2);
        assertFalse(first.isAttachedToWindow());
        assertTrue(activity.floatingBanner.floatView.isAttachedToWindow());

        // The full-screen ad is only created, never loaded or shown, and destroy must still clear
        // it.
        FoyoWFAd.getInstance().createFullAd(activity, "home-full");
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(null, FoyoWFAd.getInstance().fullScreenAd);
    }

    @Test
    public void aFloatingBannerThatCannotShowLeavesNoWindow() throws Exception {
        AdExampleActivity activity = open(null);
        FloatBannerAd noImage = FoyoWFAd.getInstance().createBannerView(activity, "no-image");
        noImage.loadAd();
        // A non-null adData means the server's answer has arrived, yet the unit without an image
        // must not add a window.
        idleUntil(() -> noImage.adData != null);
        assertFalse(noImage.isAddWindowManager);

        activity.showFloatingBanner("home-float");
        WindowManager real = activity.floatingBanner.windowManager;
        // The proxy throws on addView and passes every other call to the real manager. The swap
        // works because loadAd is asynchronous, so addView runs only after this point.
        activity.floatingBanner.windowManager = (WindowManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addView")) throw new WindowManager.BadTokenException("no token");
                    return method.invoke(real, args);
                });
        // A failed addView must end in a fail callback instead of a show.
        idleUntil(() -> activity.events.contains("float:fail:ad show fail"));
        assertFalse(activity.events.contains("float:show"));
    }

    @Test
    public void anUnknownUnitEndsInOnFail() throws Exception {
        AdExampleActivity activity = open("no-such-unit");
        idleUntil(() -> !activity.events.isEmpty());
        // The list holds exactly one fail event, with the unit named in its message, and nothing
        // before it.
        assertEquals(List.of("banner:fail:no ad for unit no-such-unit"), activity.events);
        // With no ad loaded, the close button stays hidden.
        assertEquals(View.GONE, activity.banner.closeImageView.getVisibility());
    }

    @Test
    public void sizeRules_aMissingSizeFallsBackTo300x100dpAndAWiderAdIsClampedToTheScreen() throws Exception {
        AdExampleActivity noSize = open("no-size");
        idleUntil(() -> noSize.events.contains("banner:show"));
        // An ad without a size falls back to 300 by 100 dp.
        assertEquals(LinkOpener.dp2px(noSize, 300), noSize.banner.bannerWidth);
        assertEquals(LinkOpener.dp2px(noSize, 100), noSize.banner.bannerHeight);
        // The first activity is destroyed before the next open overwrites controller.
        controller.pause().stop().destroy();

        AdExampleActivity tooWide = open("too-wide");
        idleUntil(() -> tooWide.events.contains("banner:show"));
        // The too-wide ad is clamped to the screen's pixel width, while its height stays at 50 dp
        // instead of being scaled.
        assertEquals(tooWide.getResources().getDisplayMetrics().widthPixels, tooWide.banner.bannerWidth);
        assertEquals(LinkOpener.dp2px(tooWide, 50), tooWide.banner.bannerHeight);
    }

    @Test
    public void closeButtonRule_withoutCloseButtonTheBannerHasNoneAndATapOnTheFullScreenAdClosesIt() throws Exception {
        AdExampleActivity activity = open("no-size");
        idleUntil(() -> activity.events.contains("banner:show"));
        // A unit configured without a close button leaves closeImageView gone.
        assertEquals(View.GONE, activity.banner.closeImageView.getVisibility());

        activity.showFullScreenAd("full-no-close");
        idleUntil(() -> activity.events.contains("full:show"));
        assertEquals(View.GONE, activity.fullScreenAd.closeButton.getVisibility());
        // With no close button, tapping the ad both opens its click URL and closes the dialog.
        activity.fullScreenAd.adImageView.performClick();
        assertEquals(url("/full-offer.html"), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.fullScreenAd.isShowing());
        assertTrue(activity.events.contains("full:close"));
    }

    @Test
    @Config(application = Application.class)
    public void beforeInitSdkARequestFailsAtOnce() {
        // With the queue set to null, the request sees no queue, whatever earlier setup left
        // behind.
        WindowUtil.requestQueue = null;
        List<String> got = new ArrayList<>();
        AdManager.getInstance().requestAd("home-banner", new IResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                got.add("success");
            }

            @Override
            public void onFail(int code, String msg) {
                got.add("fail " + code);
            }
        });
        // The list is checked without idling, so onFail must be called inside requestAd itself.
        assertEquals(List.of("fail " + AdManager.CODE_NOT_INITIALIZED), got);
        // No request may reach the server before initialization.
        assertTrue(StandInServer.requests().isEmpty());
    }
}
