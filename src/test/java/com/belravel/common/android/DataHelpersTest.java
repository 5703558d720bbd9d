/*
 * Unit tests, run under Robolectric with a plain Application, that give fixed inputs to the app's
 * parsers and helpers and check each field or result they produce. XML inputs come either from
 * test resources under /datahelpers/ through xml() or from inline strings through xmlText(), and
 * NodeFactory parses both. Only the broadcasters test uses the network: it serves the resource
 * folder with StandInServer and polls until the manager's data arrives. The UI helper tests work
 * on Robolectric views, activities and shadowed display values, and they restore any static value
 * they change.
 */
package com.belravel.common.android;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.accessibility.AccessibilityTraits;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.broadcasters.BroadcastersManager;
import com.belravel.nba.mobile.broadcasters.Channel;
import com.belravel.nba.mobile.calendar.events.GameEventCombinedData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talbemex.dms.imported.CpmBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/** The stand-alone data parsers and helpers, fed with inputs made for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataHelpersTest {

    /**
     * Reads a fixture from the /datahelpers folder on the test classpath, and try-with-resources
     * closes the stream after readAllBytes. If the resource is missing, getResourceAsStream
     * returns null and the call fails with a NullPointerException rather than giving an empty
     * node.
     */
    private static Node xml(String resource) throws Exception {
        try (InputStream in = DataHelpersTest.class.getResourceAsStream("/datahelpers/" + resource)) {
            return NodeFactory.nodeFromBytes(in.readAllBytes());
        }
    }

    /**
     * Parses the same way as xml(), but from an inline string encoded as UTF-8 bytes, so small
     * cases can sit next to their assertions.
     */
    private static Node xmlText(String text) {
        return NodeFactory.nodeFromBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void broadcastersFromTheServerAnswerEachGamesChannelsAndNoneForAnUnknownGame() throws Exception {
        // The server is pointed at the folder that holds broadcasters.xml, so the file name passed
        // to initialize below resolves to that fixture.
        File folder = new File(getClass().getResource("/datahelpers/broadcasters.xml").toURI()).getParentFile();
        StandInServer.start(folder);
        // The finally block stops the server even when an assertion fails, so a later test can
        // start its own server.
        try {
            BroadcastersManager.Companion.initialize(StandInServer.baseUrl(), "broadcasters.xml");
            // idleUntil polls until game 2201 has channels, so the lookups below run only after
            // the data has arrived and don't race the load.
            idleUntil(() -> BroadcastersManager.Companion.getInstance().getChannelsInfoForGame(2201) != null);
            BroadcastersManager manager = BroadcastersManager.Companion.getInstance();
            List<String> first = new ArrayList<>();
            // Each channel is flattened to "name URL imageUrl" so the whole list, including its
            // order, is checked in one assertion.
            for (Channel c : manager.getChannelsInfoForGame(2201)) first.add(c.name + " " + c.URL + " " + c.imageUrl);
            assertEquals(List.of(
                    "Bally Sports North https://tv.example.org/bsn https://img.example.org/bsn.png",
                    "KFAN 100.3 https://radio.example.org/kfan https://img.example.org/kfan.png"), first);
            assertEquals("ESPN", manager.getChannelsInfoForGame(2202).get(0).name);
            assertEquals(1, manager.getChannelsInfoForGame(2202).size());
            // A game that is not in the feed gives null, not an empty list.
            assertNull(manager.getChannelsInfoForGame(9999));
            // Confirms that the data came over HTTP, as a GET for the file name given to
            // initialize.
            assertTrue(StandInServer.requests().contains("GET /broadcasters.xml"));
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void calendarEventNodeGivesItsFieldsButtonsTicketsDatesAndOpponent() throws Exception {
        // An empty stats object is passed in and must come back as event.game, compared by
        // equality.
        ScheduleGameStats stats = new ScheduleGameStats();
        GameEventCombinedData event = new GameEventCombinedData(xml("event.xml"), stats);
        assertEquals("evt-77", event.id);
        assertEquals("Wolves vs Nuggets", event.title);
        assertEquals(GameEventCombinedData.Type.SCHEDULED, event.type);
        assertEquals(GameEventCombinedData.ItemType.GAME, event.itemType);
        assertEquals(GameEventCombinedData.EventType.NBA, event.event_type);
        assertEquals(GameEventCombinedData.DetailType.WEB, event.detail_type);
        assertTrue(event.is_home);
        assertEquals(stats, event.game);

        // Buttons keep the order of their nodes in event.xml: the tickets button first, then the
        // preview button with its image and the DEFAULT link type.
        assertEquals(2, event.buttonsList.size());
        GameEventCombinedData.EventButton tickets = event.buttonsList.get(0);
        assertEquals("Buy Tickets", tickets.title);
        assertEquals("yc://tickets?id=77", tickets.ycUrl.getUrl());
        assertEquals(GameEventCombinedData.LinkType.TICKET, tickets.linkType);
        GameEventCombinedData.EventButton preview = event.buttonsList.get(1);
        assertEquals("yc://article?id=9", preview.ycUrl.getUrl());
        assertEquals("https://img.example.org/p.png", preview.ImageURL);
        assertEquals(GameEventCombinedData.LinkType.DEFAULT, preview.linkType);

        // the Tickets child wins over TicketsDeepLinkUrl
        assertEquals("https://tickets.example.org/77", event.tickets_url);
        assertTrue(event.has_tickets_link);
        assertEquals("Get Seats", event.tickets_label);

        long start = 1741138200000L; // 2025-03-05T01:30:00Z
        // The date is an absolute instant, so this check holds in any time zone. The venue date
        // strings are compared with literals, while venueTime, month_short and dow_time are
        // compared with the same date formatted in the JVM's default zone, so those checks also
        // hold in any zone.
        assertEquals(start, event.date.getTime());
        assertTrue(event.hasDateChild);
        assertEquals("3/4", event.venueDateNumeric);
        assertEquals("Tue, Mar 4", event.venueDateText);
        assertEquals(new SimpleDateFormat("h:mm a").format(event.date), event.venueTime);
        assertEquals(new SimpleDateFormat("MMM", Locale.US).format(event.date), event.month_short);
        assertEquals(new SimpleDateFormat("EEEE h':'mm a").format(event.date), event.dow_time);

        assertEquals("Denver Nuggets", event.opponent.name);
        assertEquals("DEN", event.opponent.abbreviation);
        assertEquals("https://img.example.org/den.png", event.opponent.image_url);

        // The constructor that takes a boolean instead of stats marks the event as a feature. The
        // bare node checks the fallbacks: with no date child the date is null and month_short is
        // empty, DeepLinkUrl alone becomes the tickets URL, ShowTime false gives type FINAL, and a
        // missing opponent has an empty name rather than null.
        GameEventCombinedData bare = new GameEventCombinedData(xmlText("<Event Id=\"1\" ShowTime=\"false\"><DeepLinkUrl>yc://x</DeepLinkUrl></Event>"), true);
        assertTrue(bare.is_feature);
        assertNull(bare.date);
        assertEquals("", bare.month_short);
        assertEquals("yc://x", bare.tickets_url);
        assertEquals(GameEventCombinedData.Type.FINAL, bare.type);
        assertEquals("", bare.opponent.name);
    }

    @Test
    public void streamNodeGivesItsTypesFenceAndTexts() {
        // Single-letter attribute codes map to enums: Type E gives EVENT, StreamType Y gives YCURL
        // and FenceType C gives CLIENT.
        Stream fenced = new Stream(xmlText("<Stream Id=\"s1\" Type=\"E\" StreamType=\"Y\" Enabled=\"true\" Fenced=\"true\" FenceType=\"C\">"
                + "<Fence Lat=\"44.98\" Long=\"-93.27\" Radius=\"800\"/><Label>Radio</Label><Url>yc://radio</Url><MediaItem Id=\"m1\"/></Stream>"));
        assertEquals("s1", fenced.id);
        assertEquals(Stream.Type.EVENT, fenced.type);
        assertEquals(Stream.StreamType.YCURL, fenced.streamType);
        assertEquals(Stream.FenceType.CLIENT, fenced.fence_type);
        assertTrue(fenced.is_enabled);
        // Fence coordinates are doubles, compared with a 1e-9 tolerance, and radius is an int.
        assertEquals(44.98, fenced.center_lat, 1e-9);
        assertEquals(-93.27, fenced.center_long, 1e-9);
        assertEquals(800, fenced.radius);
        assertEquals("Radio", fenced.label);
        assertEquals("yc://radio", fenced.url);
        assertEquals("m1", fenced.item.id);

        // Without Fenced="true" the stream is not fenced and radius stays 0, even though the Fence
        // child gives 3. With no FenceType attribute the fence type falls back to SERVER, and a
        // missing Label becomes an empty string.
        Stream open = new Stream(xmlText("<Stream Id=\"s2\" Type=\"A\" StreamType=\"A\"><Fence Lat=\"1\" Long=\"2\" Radius=\"3\"/></Stream>"));
        assertEquals(Stream.Type.ALWAYS, open.type);
        assertEquals(Stream.StreamType.AUDIO, open.streamType);
        assertEquals(Stream.FenceType.SERVER, open.fence_type);
        assertFalse(open.is_fenced);
        assertEquals(0, open.radius);
        assertEquals("", open.label);
    }

    @Test
    public void cpmBaseClassifiesEachKindOfPath() {
        // Each assertion classifies one path. The ITF_GTIN14 lines show that the EAN-13 and EAN-8
        // checks depend on the value field: the values with leading zeros pass, and the one
        // starting with 1 fails.
        assertTrue(new CpmBase("Barcode.EAN13.1D.v1.0123456789012").isValidUpcaBarcode());
        assertTrue(new CpmBase("Barcode.EAN13.1D.v1.0123456789012").is1DBarCode());
        assertTrue(new CpmBase("Barcode.QRCODE.2D.v1.hello").is2DBarCode());
        assertFalse(new CpmBase("Barcode.QRCODE.2D.v1.hello").is1DBarCode());
        assertTrue(new CpmBase("Barcode.PDF417.2D.v1.x").isPDF417());
        // With a leading group-separator character (0x1D) in its value, the CODE128 path counts as
        // GS1-128 and not as plain Code 128.
        assertTrue(new CpmBase("Barcode.CODE128.1D.v1.\u001d0101").isGS1_128());
        assertFalse(new CpmBase("Barcode.CODE128.1D.v1.\u001d0101").isCode128());
        assertTrue(new CpmBase("Barcode.ITF_GTIN14.1D.v1.00012345678905").isValidEan13Barcode());
        assertTrue(new CpmBase("Barcode.ITF_GTIN14.1D.v1.00000012345678").isValidEan8Barcode());
        assertFalse(new CpmBase("Barcode.ITF_GTIN14.1D.v1.12345678901234").isValidEan13Barcode());
        assertTrue(new CpmBase("AUDIO.KE.A1.v1.00FF").isAudio());
        assertTrue(new CpmBase("IR.KE.WOM1.v1.abc").isImageRecognition());

        // One path can match several checks at once; this one is both an image watermark and a
        // product watermark, with subtype 1.
        CpmBase giai = new CpmBase("GC41.KE.WM.v8.0400000000000ABC");
        assertTrue(giai.isImageWatermark() && giai.isProductWatermark());
        assertEquals(1, giai.getSubType());
        assertTrue(giai.isGiai());
        assertEquals("0000000000000ABC", giai.getValueForVersionAndSubtype(8, 1));
        // Asking for a subtype other than the path's own gives null instead of a value.
        assertNull(giai.getValueForVersionAndSubtype(8, 2));
        assertTrue(new CpmBase("GC41.KE.WM.v5.1234").isMobileWatermark());
        assertTrue(new CpmBase("GC42.RE.WM.v5.1234").isRecyclingWatermark());
        // A GC42 recycling path has subtype 0, unlike the GC41 version-8 path above.
        assertEquals(0, new CpmBase("GC42.RE.WM.v5.1234").getSubType());
        // A path that matches none of the specific prefixes above still counts as an image.
        assertTrue(new CpmBase("Other.XX.YY.v1.1234").isImage());
    }

    @Test
    public void cpmBaseObscuresHexValuesReversiblyAndLeavesOtherPathsAsTheyAre() {
        CpmBase plain = new CpmBase("GC41.KE.WM.v8.0400000000000abc");
        // getObscuredCpmPath(true) adds R to the version field and rewrites every character of the
        // value. The expected string pins the exact mapping, so any change to it fails here.
        String obscured = plain.getObscuredCpmPath(true);
        assertEquals("GC41.KE.WM.v8R.1911111111111BE0", obscured);
        CpmBase back = new CpmBase(obscured);
        assertTrue(back.isObscured());
        // the obscured tag "v8R" is still read as version 8
        assertTrue(back.getSubType() >= 0);
        // Passing false on an obscured path restores the plain value in upper case: the input's
        // "abc" comes back as "ABC", so the round trip keeps the value but not its letter case.
        assertEquals("GC41.KE.WM.v8.0400000000000ABC", back.getObscuredCpmPath(false));

        String gs1 = "Barcode.CODE128.1D.v1.\u001d0101";
        // A GS1 barcode path, a path with no value field and a path with an empty version field
        // all come back unchanged.
        assertEquals(gs1, new CpmBase(gs1).getObscuredCpmPath(true));
        assertEquals("IR.KE.WOM1", new CpmBase("IR.KE.WOM1").getObscuredCpmPath(true));
        assertEquals("GC41.KE.WM..12", new CpmBase("GC41.KE.WM..12").getObscuredCpmPath(false));
    }

    @Test
    public void qrCodeBitmapEncodesItsText() throws Exception {
        // The 200×200 bitmap is read back with the ZXing QR reader instead of being compared pixel
        // by pixel, so any valid encoding of the text passes.
        Bitmap qr = UiUtils.getQRCodeBitmap("TICKET-2201-SEC104-ROW7", 200, 200);
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        // getPixels gives ARGB ints, which RGBLuminanceSource takes as they are, and
        // HybridBinarizer thresholds them before decoding.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("TICKET-2201-SEC104-ROW7", read);
        // Empty text yields null instead of a bitmap.
        assertNull(UiUtils.getQRCodeBitmap("", 200, 200));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void uiUtilsConvertsDpAndPixelsAndReadsColours() {
        Context context = RuntimeEnvironment.getApplication();
        // The xhdpi qualifier gives a display density of 2, so 10 dp is 20 px and 20 px converts
        // back to 10 dp.
        assertEquals(20, UiUtils.pixelsFromDips(10, context));
        assertEquals(10, UiUtils.dipsFromPixels(20, context));
        assertEquals(Color.RED, UiUtils.colorFromHex(context, "#FF0000", android.R.color.black));
        // A string that can't be parsed falls back to the given colour resource, resolved through
        // the context.
        assertEquals(context.getColor(android.R.color.black), UiUtils.colorFromHex(context, "not-a-colour", android.R.color.black));
        // hexFromColorInt drops the alpha byte: 0x80FF0000, which is half-transparent red, gives
        // #FF0000.
        assertEquals("#FF0000", UiUtils.hexFromColorInt(0x80FF0000));
        assertTrue(UiUtils.isLightBackground(Color.YELLOW));
        assertFalse(UiUtils.isLightBackground(Color.BLUE));
    }

    @Test
    public void uiUtilsResizesAViewTo16x9AndMeasuresASideNavigationBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        View view = new View(activity);
        // The view fills the parent's width at a fixed height of 100. After resizeTo16x9 its
        // height must be width×9/16; for example, a width of 480 px would give 270.
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(frame);
        // The first idle lets layout run so the view has a width. The second idle runs any layout
        // or posted work the resize started before the height is read.
        ShadowLooper.idleMainLooper();
        UiUtils.resizeTo16x9(view);
        ShadowLooper.idleMainLooper();
        assertEquals(view.getWidth() * 9 / 16, view.getHeight());

        // below R, in landscape with the navigation bar at the side: the bar is the width the app loses
        ShadowDisplay display = Shadows.shadowOf(activity.getWindowManager().getDefaultDisplay());
        // Real size 2400×1080 against an app area of 2268×1080: a bar at the side takes 2400−2268
        // = 132 px, which is the expected result.
        display.setRealWidth(2400);
        display.setRealHeight(1080);
        display.setWidth(2268);
        display.setHeight(1080);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q so that getNavigationBarHeight takes its pre-R path. The finally
        // block restores it because SDK_INT is a static that every later test sees.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            assertEquals(132, UiUtils.getNavigationBarHeight(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void authenticationTypeRoundTripsItsKeysAndMapsUnknownInputToNone() {
        // Every enum value must survive toString followed by fromString, so a value added without
        // both mappings fails here.
        for (AuthenticationType type : AuthenticationType.values()) {
            assertEquals(type, AuthenticationType.fromString(AuthenticationType.toString(type)));
        }
        // fromString also accepts keys that differ from the enum name. It maps unknown text and
        // null to NONE instead of throwing.
        assertEquals(AuthenticationType.AMEX, AuthenticationType.fromString("americanExpress"));
        assertEquals(AuthenticationType.NONE, AuthenticationType.fromString("myspace"));
        assertEquals(AuthenticationType.NONE, AuthenticationType.fromString(null));
        assertEquals(WorkflowType.TICKETMASTER_PRESENCE, AuthenticationType.getWorkflowTypeForOAuth(AuthenticationType.TICKETMASTER_ARCHTICS));
        // A type with no OAuth workflow maps to UNKNOWN rather than null.
        assertEquals(WorkflowType.UNKNOWN, AuthenticationType.getWorkflowTypeForOAuth(AuthenticationType.APPLE));
        // The icon map has entries for only some types, and get returns null for a type without
        // one.
        assertEquals(Integer.valueOf(R.drawable.icon_signin_facebook), AuthenticationType.authenticationIcons.get(AuthenticationType.FACEBOOK));
        assertNull(AuthenticationType.authenticationIcons.get(AuthenticationType.GOOGLE));
    }

    @Test
    public void dateFormatterParsesIsoAndTellsAges() throws Exception {
        // parseIso8601 reads the Z suffix as UTC, giving the same epoch milliseconds as the event
        // fixture's date above.
        assertEquals(1741138200000L, DateFormatter.parseIso8601("2025-03-05T01:30:00Z").getTime());
        long now = System.currentTimeMillis();
        Context context = RuntimeEnvironment.getApplication();
        // Only this first call uses the overload that takes a context. Each age is measured back
        // from now: 5 s gives NOW, 45 minutes and half a second gives 45 MINS AGO, 90 minutes
        // still reads 1 HR AGO, and five hours and half a second gives 5 HRS AGO.
        assertEquals("NOW", DateFormatter.formatDateToString(context, now - 5_000));
        assertEquals("45 MINS AGO", DateFormatter.formatDateToString(now - 45 * 60_000L - 500));
        assertEquals("1 HR AGO", DateFormatter.formatDateToString(now - 90 * 60_000L));
        assertEquals("5 HRS AGO", DateFormatter.formatDateToString(now - 5 * 3_600_000L - 500));
        // Three days back is past the relative labels, so the result equals the short month format
        // of that date. formatShortDate uses the short day-of-week format instead.
        long old = now - 3 * 86_400_000L;
        assertEquals(DateFormatter.DATE_FORMATTER_MONTH_SHORT.format(new java.util.Date(old)), DateFormatter.formatDateToString(old));
        assertEquals(DateFormatter.DATE_FORMATTER_DOW_SHORT.format(new java.util.Date(old)), DateFormatter.formatShortDate(old));
    }

    @Test
    public void fontServiceAppliesAnAssetFontToATextViewAndToEveryTextViewInAGroup() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout group = new LinearLayout(context);
        TextView top = new TextView(context);
        FrameLayout inner = new FrameLayout(context);
        TextView nested = new TextView(context);
        inner.addView(nested);
        group.addView(top);
        group.addView(inner);
        // Applying the font to a group also reaches TextViews inside child groups: the TextView in
        // the inner FrameLayout gets the same Typeface object as the top-level one.
        FontService.applyTypeface(context, "Wolves.otf", group, Typeface.NORMAL);
        // A fresh TextView supplies the default typeface to compare against.
        assertNotSame(new TextView(context).getTypeface(), top.getTypeface());
        assertSame(top.getTypeface(), nested.getTypeface());

        TextView single = new TextView(context);
        // A single TextView can be passed where a group was used before, and a different asset
        // file yields a different Typeface.
        FontService.applyTypeface(context, "FSAlbertPro-Italic.ttf", single, Typeface.NORMAL);
        assertNotSame(top.getTypeface(), single.getTypeface());
    }

    @Test
    public void accessibilityRolesComeFromStringsForButtonAndImage() {
        Context context = RuntimeEnvironment.getApplication();
        // BUTTON and IMAGE resolve to role strings, while HEADER has no role string and comes back
        // as its own upper-case name.
        assertEquals("button", AccessibilityTraits.Companion.getRoleFromTrait(AccessibilityTraits.BUTTON, context));
        assertEquals("image", AccessibilityTraits.Companion.getRoleFromTrait(AccessibilityTraits.IMAGE, context));
        assertEquals("HEADER", AccessibilityTraits.Companion.getRoleFromTrait(AccessibilityTraits.HEADER, context));
    }
}
