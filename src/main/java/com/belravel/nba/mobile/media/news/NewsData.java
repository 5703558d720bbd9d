package com.belravel.nba.mobile.media.news;

import com.belravel.common.android.model.MediaItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One news article as the article screen shows it: header fields, the body as HTML (storyHtml,
 * with baseUrl for its relative links) or as plain text (story), related media and share data.
 */
public class NewsData implements Serializable {

    /** What the share actions send: a text and the article's link. */
    public static class Social implements Serializable {
        public String url;
        public String text;
    }

    public String id;
    public String headline;
    public String author;
    public String date;
    public String time;
    public String readTime;
    public String authorImageUrl;
    public String subtitles;
    public String storyUrl;
    public String storyHtml;
    public String story;
    public String disclaimer;
    public String imageUrl;
    public String baseUrl;
    public List<MediaItem> relatedItems = new ArrayList<>();
    public Social social = new Social();
}
