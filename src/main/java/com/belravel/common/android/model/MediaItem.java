/*
 * A serializable media entry. It is either filled field by field after the empty constructor, as
 * RadioServiceConnection does, or read from a parsed node. The node constructor copies attributes
 * and child texts into public fields. It also turns Duration into milliseconds plus an m:ss label
 * and Date into a Date, falling back to 0 or null when they do not parse. Type starts as NEWS, and
 * Social and CardData start non-null so their fields can be set directly.
 */
package com.belravel.common.android.model;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.Date;

/**
 * A playable or readable media entry, parsed from a MediaItem node:
 * attributes Id, Type, VideoId, ConfId, Exclusive, Live, LiveNow, Duration (ms), GroupId, Date (ISO 8601),
 * Shareable; children Title, Author, Description, Url, ImageUrl, ThumbUrl, FullImageUrl, M3u8Url, Clickthrough.
 */
public class MediaItem implements Serializable {
    /**
     * Fixes the serial version rather than letting Java derive it from the class's shape.
     */
    private static final long serialVersionUID = 1L;

    public enum Type {
        AUDIO,
        VIDEO,
        PHOTO,
        NEWS,
        WEB;

        /**
         * Matching ignores case and surrounding whitespace, so " video " gives VIDEO. Null, empty
         * or unknown text falls back to NEWS.
         */
        public static Type fromString(String in) {
            for (Type t : values()) {
                if (t.name().equalsIgnoreCase(in == null ? "" : in.trim())) {
                    return t;
                }
            }
            return NEWS;
        }

        /** The default label a card shows for the type. */
        public static String toCardLabel(Type type) {
            // A null type gives an empty label; otherwise the label is the constant's name, for
            // example "PHOTO".
            return type == null ? "" : type.name();
        }
    }

    public static class Social implements Serializable {
        public boolean isShareable;
    }

    public static class CardData implements Serializable {
        public String clickthroughURL;
    }

    public String id;
    public String title;
    public String video_id;
    public String video_confId;
    public String url;
    public String imageURL;
    public String thumbUrl;
    public String fullImageUrl;
    public String m3u8Uri;
    public String author;
    public String description;
    public String groupId;
    public String date_string;
    public Date dateObject;
    public String formattedMediaDuration;
    public String sourceListPath;
    public long durationMillis;
    public boolean exclusive;
    public boolean live_event;
    public boolean live_now;
    /**
     * NEWS is also what fromString falls back to, so both constructors start from the same type.
     */
    public Type type = Type.NEWS;
    public Social social = new Social();
    public CardData cardData = new CardData();
    private String resourceMajor;
    private String resourceMinor;

    public MediaItem() {
    }

    public MediaItem(Node node) {
        id = node.getAttributeWithName("Id");
        type = Type.fromString(node.getAttributeWithName("Type"));
        video_id = node.getAttributeWithName("VideoId");
        video_confId = node.getAttributeWithName("ConfId");
        exclusive = node.getBooleanAttributeWithName("Exclusive");
        live_event = node.getBooleanAttributeWithName("Live");
        live_now = node.getBooleanAttributeWithName("LiveNow");
        groupId = node.getAttributeWithName("GroupId");
        social.isShareable = node.getBooleanAttributeWithName("Shareable");
        try {
            // Long.parseLong throws NumberFormatException for null as well as for bad text, so a
            // missing or malformed Duration ends up as 0.
            durationMillis = Long.parseLong(node.getAttributeWithName("Duration"));
        } catch (NumberFormatException e) {
            durationMillis = 0;
        }
        // Only positive durations get a label. For example, 125000 ms is 125 s, which shows as
        // "2:05". Minutes are not wrapped into hours, so 3725000 ms shows as "62:05".
        if (durationMillis > 0) {
            long seconds = durationMillis / 1000;
            formattedMediaDuration = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }
        date_string = node.getAttributeWithName("Date");
        try {
            // An empty Date skips parsing, and text that fails to parse also leaves dateObject
            // null.
            dateObject = date_string.isEmpty() ? null : DateFormatter.parseIso8601(date_string);
        } catch (java.text.ParseException e) {
            dateObject = null;
        }
        title = node.getTextForChild("Title");
        author = node.getTextForChild("Author");
        description = node.getTextForChild("Description");
        url = node.getTextForChild("Url");
        imageURL = node.getTextForChild("ImageUrl");
        thumbUrl = node.getTextForChild("ThumbUrl");
        fullImageUrl = node.getTextForChild("FullImageUrl");
        m3u8Uri = node.getTextForChild("M3u8Url");
        // The Clickthrough child goes into cardData, not into a top-level field.
        cardData.clickthroughURL = node.getTextForChild("Clickthrough");
    }

    public String getResourceMajor() {
        return resourceMajor;
    }

    public void setResourceMajor(String resourceMajor) {
        this.resourceMajor = resourceMajor;
    }

    public String getResourceMinor() {
        return resourceMinor;
    }

    public void setResourceMinor(String resourceMinor) {
        this.resourceMinor = resourceMinor;
    }
}
