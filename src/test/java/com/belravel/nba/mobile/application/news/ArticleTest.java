package com.belravel.nba.mobile.application.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.news.NewsData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.VideoTest;
import com.belravel.nba.mobile.web.NewsWebInterface;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Set by each call to show and replaced by the next one; shareWith reads activity, so it only
     * works after show.
     */
    private FragmentActivity activity;
    private BullsArticleFragment fragment;

    @After
    public void tearDown() {
        // The size is static and carries over to later fragments, as the last test shows, so
        // without this reset one test's clicks would change the next test's starting size.
        BullsArticleFragment.ARTICLE_TEXT_SIZE = BullsArticleFragment.DEFAULT_ARTICLE_TEXT_SIZE;
        // One test sets this to a recording lambda; clearing it keeps later tests from using it.
        MediaActivity.kalturaLauncherInterface = null;
        StandInServer.stop();
    }

    /**
     * Has both storyUrl and storyHtml, so the HTML path is taken; share joins social.text and
     * social.url with a space, and the two related items are a video and an audio item.
     */
    private static NewsData article() {
        NewsData news = new NewsData();
        news.id = "n1";
        news.headline = "Wolves win in overtime";
        news.author = "Sam Writer";
        news.date = "Dec 16, 2026";
        news.time = "7:30 PM";
        news.readTime = "3 min read";
        news.storyUrl = "http://127.0.0.1:8765/news/n1.html";
        news.storyHtml = "<html><body><p>The Wolves won.</p></body></html>";
        news.baseUrl = "http://127.0.0.1:8765/news/";
        news.social.url = "http://127.0.0.1:8765/news/n1.html";
        news.social.text = "Wolves win";
        news.relatedItems.add(item("v1", "Overtime highlights", MediaItem.Type.VIDEO));
        news.relatedItems.add(item("a1", "Post-game radio", MediaItem.Type.AUDIO));
        return news;
    }

    /**
     * Fills the fields the related cards read, with empty image URLs and a fixed conf id.
     */
    private static MediaItem item(String id, String title, MediaItem.Type type) {
        MediaItem m = new MediaItem();
        m.id = id;
        m.title = title;
        m.type = type;
        m.video_confId = "conf";
        m.thumbUrl = "";
        m.imageURL = "";
        m.dateObject = new Date();
        return m;
    }

    /**
     * commitNow creates the fragment's view synchronously, and idling the main looper runs work it
     * posted before the root view is returned; each call builds a fresh activity.
     */
    private View show(NewsData news) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = BullsArticleFragment.getInstance();
        Bundle args = new Bundle();
        args.putSerializable("data", news);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /**
     * Throws if the id is missing or the view is not a TextView.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * choice is the dialog row index: in these tests 0 is Facebook, 1 email, 2 SMS and 3 the
     * system sheet; getNextStartedActivity consumes the intent, so each call returns only the one
     * it started.
     */
    private Intent shareWith(View root, int choice) {
        root.findViewById(R.id.news_share_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the image of the card at position on the list and opens the screen it starts. */
    private static Activity openCard(Activity cards, int position) {
        RecyclerView list = cards.findViewById(R.id.card_list_recycler);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_media_image).performClick();
        // Robolectric only records started intents, so the test builds MediaActivity itself from
        // the same intent to render the article.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(MediaActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return article;
    }

    /**
     * The tall screen lets the list lay out both cards as children, which the wait below relies
     * on.
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void newsCardOnACardListOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Acquiring a client makes Robolectric create the image loader's provider.
        app.getContentResolver().acquireContentProviderClient("com.belravel.fa.wol.com.squareup.picasso").close();
        StandInServer.start(new File("src/test/resources/home/cards"));
        // the launcher registers the scores link, which lists a feed's cards
        Robolectric.buildActivity(NBAHomeActivity.class).setup();
        // DO_NOT_LAUNCH returns the intent without starting anything; path names the feed file
        // served from the directory above.
        Intent link = YCUrlResolver.get().intentForUrl("yc://feature/SCORES/?path=articles.xml&title=News", app,
                URLResolver.LaunchType.DO_NOT_LAUNCH);
        Activity cards = Robolectric.buildActivity(CardListActivity.class, link).setup().visible().get();
        RecyclerView list = cards.findViewById(R.id.card_list_recycler);
        // Waits for the feed to load and both cards to be laid out.
        VideoTest.idleUntil(() -> list.getChildCount() == 2);

        View root = openCard(cards, 0).getWindow().getDecorView();
        assertEquals("Wolves beat Arsenal 2-1", text(root, R.id.news_title));
        assertEquals("Club reporter", text(root, R.id.news_author));
        assertEquals("Dec 16, 2026", text(root, R.id.news_date));
        assertEquals("Two goals after the break turned the game at home.", text(root, R.id.news_content));
        assertTrue(root.findViewById(R.id.news_content).isShown());
        // The web button hands the story's link to WebActivity under this extra key.
        root.findViewById(R.id.news_web_button).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/news/arsenal-report", web.getStringExtra("YinzMenuActivity url param"));

        // an item without an author hides the author line
        View second = openCard(cards, 1).getWindow().getDecorView();
        assertEquals("Cup tickets on sale", text(second, R.id.news_title));
        assertEquals(View.GONE, second.findViewById(R.id.news_author).getVisibility());
    }

    @Test
    public void articleShowsHeaderHtmlBodyShareAndRelatedMedia() {
        View root = show(article());

        assertEquals("Wolves win in overtime", text(root, R.id.news_title));
        assertEquals("Sam Writer", text(root, R.id.news_author));
        assertEquals("Dec 16, 2026", text(root, R.id.news_date));
        assertEquals("3 min read", text(root, R.id.news_estimated_read_time));

        // the HTML body is loaded hidden, with the bridge in place
        WebView web = root.findViewById(R.id.news_content_html);
        ShadowWebView shadowWeb = shadowOf(web);
        String html = shadowWeb.getLastLoadDataWithBaseURL().data;
        // The opening html tag is kept, HEAD_HTML goes right after it, and the rest of storyHtml
        // follows.
        assertTrue(html, html.startsWith("<html>" + BullsArticleFragment.HEAD_HTML + "<body><p>The Wolves won."));
        assertEquals("http://127.0.0.1:8765/news/", shadowWeb.getLastLoadDataWithBaseURL().baseUrl);
        // The body stays hidden until the page reports through the bridge that it has loaded.
        assertEquals(View.INVISIBLE, web.getVisibility());
        NewsWebInterface bridge = (NewsWebInterface) shadowWeb.getJavascriptInterface("YinzNativeApplication");

        // the page reports it has loaded: sizes go to the page and the body shows
        bridge.ycWebViewDidLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowWeb.getLastEvaluatedJavascript(), shadowWeb.getLastEvaluatedJavascript().contains("ycSetScreenDimensions("));

        root.findViewById(R.id.news_article_text_larger).performClick();
        // Default 16 plus one step of 2.
        assertEquals(18, web.getSettings().getDefaultFontSize());

        // share: email, text message, the system sheet and Facebook
        Intent email = shareWith(root, 1);
        // Email goes through a chooser that wraps an ACTION_SEND, whose text is social.text, a
        // space, then social.url.
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        Intent emailed = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, emailed.getAction());
        assertEquals("Wolves win http://127.0.0.1:8765/news/n1.html", emailed.getStringExtra(Intent.EXTRA_TEXT));
        Intent sms = shareWith(root, 2);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Wolves win http://127.0.0.1:8765/news/n1.html", sms.getStringExtra("sms_body"));
        Intent system = shareWith(root, 3);
        Intent shared = system.getParcelableExtra(Intent.EXTRA_INTENT);
        // The system sheet gets only the URL, without the social text.
        assertEquals("http://127.0.0.1:8765/news/n1.html", shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent facebook = shareWith(root, 0);
        assertNotNull(facebook);
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        // the related cards play their item through MediaActivity
        List<MediaItem> played = new ArrayList<>();
        // Replaces the player launch so playing an item just records it.
        MediaActivity.kalturaLauncherInterface = (Context context, MediaItem item, String major) -> played.add(item);
        ViewGroup related = root.findViewById(R.id.news_related_items_container);
        // One child per related item, in list order.
        assertEquals(2, related.getChildCount());
        assertEquals("Overtime highlights", text(related.getChildAt(0), R.id.card_media_title));
        related.getChildAt(0).performClick();
        assertEquals(1, played.size());
        assertEquals("v1", played.get(0).id);
    }

    @Test
    public void plainTextBodyShowsInTheTextViewAndHtmlGoesToTheWebView() {
        NewsData news = article();
        // With no storyHtml, the story field is shown in the TextView instead.
        news.storyHtml = null;
        news.story = "The Wolves won in plain words.";
        View root = show(news);
        TextView content = root.findViewById(R.id.news_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.news_content_scrollview).getVisibility());
        assertEquals("The Wolves won in plain words.", content.getText().toString());
        // The WebView is never loaded for a plain text body.
        assertNull(shadowOf((WebView) root.findViewById(R.id.news_content_html)).getLastLoadDataWithBaseURL());

        // A new article with HTML hides the TextView instead.
        View htmlRoot = show(article());
        assertEquals(View.GONE, htmlRoot.findViewById(R.id.news_content).getVisibility());
        assertNotNull(shadowOf((WebView) htmlRoot.findViewById(R.id.news_content_html)).getLastLoadDataWithBaseURL());

        // markup without an opening html tag is kept whole after the head
        NewsData bare = article();
        bare.storyHtml = "<p>The Wolves won.</p>";
        WebView web = show(bare).findViewById(R.id.news_content_html);
        assertEquals("<html>" + BullsArticleFragment.HEAD_HTML + "<p>The Wolves won.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void textSizeStartsAtTheDefaultAndStepsByTwo() {
        View root = show(article());
        WebView web = root.findViewById(R.id.news_content_html);
        // 16 is the default; two larger steps give 20 and one smaller step gives 18.
        assertEquals(16, web.getSettings().getDefaultFontSize());
        root.findViewById(R.id.news_article_text_larger).performClick();
        root.findViewById(R.id.news_article_text_larger).performClick();
        assertEquals(20, web.getSettings().getDefaultFontSize());
        root.findViewById(R.id.news_article_text_smaller).performClick();
        assertEquals(18, web.getSettings().getDefaultFontSize());

        // the size is shared: the next article opens at it
        WebView next = show(article()).findViewById(R.id.news_content_html);
        assertEquals(18, next.getSettings().getDefaultFontSize());
    }
}
