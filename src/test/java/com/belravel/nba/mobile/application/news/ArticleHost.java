package com.belravel.nba.mobile.application.news;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.media.news.NewsData;

import java.util.Date;

/**
 * A plain activity that shows one article in BullsArticleFragment, for the start harness (nothing
 * in the app opens the article screen). Extras: headline, author, date, body (HTML when it starts
 * with "<", else plain text), related (titles separated by "|"), url (the story link).
 */
public class ArticleHost extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsData news = new NewsData();
        news.id = "article";
        news.headline = extra("headline", "Headline");
        news.author = extra("author", "");
        news.date = extra("date", "");
        news.storyUrl = extra("url", "");
        news.social.url = news.storyUrl;
        news.social.text = news.headline;
        String body = extra("body", "");
        if (body.startsWith("<")) {
            news.storyHtml = body;
        } else {
            news.story = body;
        }
        for (String title : extra("related", "").split("\\|")) {
            if (!title.isEmpty()) {
                MediaItem item = new MediaItem();
                item.id = title;
                item.title = title;
                item.type = MediaItem.Type.VIDEO;
                item.thumbUrl = "";
                item.imageURL = "";
                item.dateObject = new Date();
                news.relatedItems.add(item);
            }
        }
        BullsArticleFragment fragment = BullsArticleFragment.getInstance();
        Bundle args = new Bundle();
        args.putSerializable("data", news);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String extra(String key, String fallback) {
        String value = getIntent().getStringExtra(key);
        return value == null ? fallback : value;
    }
}
