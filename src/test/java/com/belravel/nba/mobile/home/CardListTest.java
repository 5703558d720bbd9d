package com.belravel.nba.mobile.home;

import static com.belravel.nba.mobile.video.VideoTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.xml.NodeFactory;
import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;
import com.belravel.nba.mobile.home.recycler.CardListAdapter;
import com.belravel.nba.mobile.scores.FAScoresResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The card list screen: a feed's media and game score cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CardListTest {

    /** On a device the image loader's provider starts with the app; under Robolectric on first use. */
    static void startImageLoader() {
        // Acquiring a client for the provider's authority makes Robolectric create it; the client
        // is released at once.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.belravel.fa.wol.com.squareup.picasso").close();
    }

    @Before
    public void setUp() {
        startImageLoader();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * resolveUrl both returns the intent and starts CardListActivity, which is checked and then
     * built by hand; the test waits until the adapter has items and idles the main looper so the
     * rows finish binding.
     */
    private static Activity openCards(String link) throws Exception {
        StandInServer.start(new File("src/test/resources/home/cards"));
        Application app = RuntimeEnvironment.getApplication();
        YCUrlResolver.get().addOrOverrideFeatureResolver(new FAScoresResolver());
        Intent intent = YCUrlResolver.get().resolveUrl(link, app);
        assertNotNull(intent);
        assertEquals(CardListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CardListActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.card_list_recycler);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Walks the tree depth first and collects the text of each TextView that is shown; isShown
     * also checks ancestors, so text inside hidden groups is left out.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void scoresLinkShowsTheFeedsMediaAndScoreCards() throws Exception {
        Activity activity = openCards("yc://feature/SCORES/?path=news.xml&title=Latest");
        RecyclerView list = activity.findViewById(R.id.card_list_recycler);

        // the squad card has no holder and is left out: 2 media rows and 2 game rows remain
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Latest", activity.getTitle().toString());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Wolves sign a new striker"));
        assertTrue(shown.toString(), shown.contains("Club reporter"));
        assertTrue(shown.toString(), shown.contains("TRAINING GROUND HIGHLIGHTS"));
        assertTrue(shown.toString(), shown.contains("Everton"));
        assertTrue(shown.toString(), shown.contains("67'"));
        assertTrue(shown.toString(), shown.contains("FT"));

        // a media card opens its link
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/news/striker", page.getStringExtra(WebActivity.EXTRA_URL));

        // a score card opens and closes its goal timeline
        View live = list.findViewHolderForAdapterPosition(2).itemView;
        ViewGroup timeline = live.findViewById(R.id.score_events_container);
        assertFalse(timeline.isShown());
        live.performClick();
        assertTrue(timeline.isShown());
        assertEquals(3, timeline.getChildCount());
        assertTrue(texts(timeline).contains("Hwang"));
        live.performClick();
        assertFalse(timeline.isShown());
    }

    /**
     * Each Card child of the parsed feed becomes a Card; setCards turns them into rows, which can
     * be more or fewer than the cards.
     */
    private static CardListAdapter adapterFor(String feed) {
        List<Card> cards = new ArrayList<>();
        for (com.belravel.common.android.xml.Node node
                : NodeFactory.nodeFromBytes(feed.getBytes(StandardCharsets.UTF_8)).getChildrenWithName("Card")) {
            cards.add(new Card(node));
        }
        CardListAdapter adapter = new CardListAdapter(null, null);
        adapter.setCards(cards);
        return adapter;
    }

    @Test
    public void adapterUsesTheResolversViewTypesAndSkipsCardsWithoutHolder() throws Exception {
        // Seven cards give five rows: the carousel's two items make two rows, while the itemless
        // A15 card, the Roster card and the Weather card add none.
        String feed = "<Cards>"
                + "<Card Type=\"Media\" Preset=\"A2\"><MediaItem Id=\"a\"><Title>a</Title></MediaItem></Card>"
                + "<Card Type=\"Media\" Preset=\"Z9\"><MediaItem Id=\"b\"><Title>b</Title></MediaItem></Card>"
                + "<Card Type=\"Media\" Preset=\"A14\" CardType=\"Carousel\"><MediaItem Id=\"c\"/><MediaItem Id=\"d\"/></Card>"
                + "<Card Type=\"GameScores\" Preset=\"D9\"><Game Id=\"g\" State=\"PREVIEW\"/></Card>"
                + "<Card Type=\"Media\" Preset=\"A15\"/>"
                + "<Card Type=\"Roster\" Preset=\"F2\"/>"
                + "<Card Type=\"Weather\" Preset=\"W1\"/>"
                + "</Cards>";
        CardListAdapter adapter = adapterFor(feed);

        // known preset, unknown preset (the default), carousel preset (twice), game scores
        int[] expected = {2001, 2006, 2013, 2013, 2090};
        assertEquals(expected.length, adapter.getItemCount());
        // A parent inside a real activity gives inflation a themed context.
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], adapter.getItemViewType(i));
            // Creating and binding each row checks that every view type can be inflated and bound
            // without throwing.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, expected[i]);
            adapter.onBindViewHolder(holder, i);
        }
        // a preset without a layout of its own draws with the default preset's layout
        assertNotNull(adapter.onCreateViewHolder(parent, 2006).itemView.findViewById(R.id.card_media_desc));
    }

    @Test
    public void aReboundHolderShowsNothingOfItsLastCard() throws Exception {
        // Two A4 cards, the first with a sponsor logo, and one game card whose live and upcoming
        // games make rows 2 and 3.
        CardListAdapter adapter = adapterFor("<Cards>"
                + "<Card Type=\"Media\" Preset=\"A4\"><Style SponsorLogoUrl=\"https://example.org/sponsor.png\"/>"
                + "<MediaItem Id=\"a\"><Title>a</Title></MediaItem></Card>"
                + "<Card Type=\"Media\" Preset=\"A4\"><MediaItem Id=\"b\"><Title>b</Title></MediaItem></Card>"
                + "<Card Type=\"GameScores\" Preset=\"D9\"><Game Id=\"l\" State=\"CURRENT\" Clock=\"67'\"/>"
                + "<Game Id=\"p\" State=\"PREVIEW\"/></Card>"
                + "</Cards>");
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());

        // a card without a sponsor logo after one with a logo
        BaseViewHolder media = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        View sponsor = media.itemView.findViewById(R.id.card_media_sponsor_logo);
        adapter.onBindViewHolder(media, 0);
        assertEquals(View.VISIBLE, sponsor.getVisibility());
        adapter.onBindViewHolder(media, 1);
        assertEquals(View.GONE, sponsor.getVisibility());

        // an upcoming game after a live one
        BaseViewHolder game = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        View clock = game.itemView.findViewById(R.id.game_clock);
        adapter.onBindViewHolder(game, 2);
        assertEquals(View.VISIBLE, clock.getVisibility());
        adapter.onBindViewHolder(game, 3);
        assertEquals(View.GONE, clock.getVisibility());
    }
}
