/*
 * Turns one BoxScore element into a serializable snapshot of a match. The constructor does all the
 * reading in one pass: the scalar attributes first, then the HomeTeam, AwayTeam, Competition and
 * Sponsor children, then DateTime parsed and pre-formatted into four display strings, and last the
 * Buttons list. The nested enum and classes each read their own part, so nothing is parsed after
 * construction.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One match's box score, read from a BoxScore element:
 * {@code <BoxScore State="PREVIEW|CURRENT|FINAL" GameState="" Clock="" DateTime="ISO-8601" ShowCountdown="true" XmlButtons="true">}
 * with children HomeTeam/AwayTeam (attributes Name, LogoId, Score), Competition (Name, Url, DarkUrl),
 * Sponsor (ImageUrl, ClickthroughUrl) and Buttons/Button (children Title, URL or Url, ImageURL).
 */
public class BoxScoreData implements Serializable {

    public enum BoxState {
        PREVIEW, CURRENT, FINAL;

        /** Unknown or missing states count as PREVIEW. */
        public static BoxState fromString(String value) {
            // Each constant's name is compared with the trimmed value, ignoring case, so " final "
            // gives FINAL; a null value is compared as empty and, like "LIVE", matches nothing.
            for (BoxState state : values()) {
                if (state.name().equalsIgnoreCase(value == null ? "" : value.trim())) {
                    return state;
                }
            }
            return PREVIEW;
        }
    }

    public static class Team implements Serializable {
        public String name;
        public String logoId;
        public String score;

        /**
         * Score is kept as text, not a number, so whatever the feed sends is shown as it is.
         */
        public Team(Node node) {
            name = node.getAttributeWithName("Name");
            logoId = node.getAttributeWithName("LogoId");
            score = node.getAttributeWithName("Score");
        }
    }

    public static class HeadlineButton implements Serializable {
        public String title;
        public String ImageURL;
        public YCUrl ycUrl;

        HeadlineButton(Node node) {
            title = node.getTextForChild("Title");
            String url = node.getTextForChild("URL");
            // The URL child wins; the Url spelling is read only when URL's text is empty, so a
            // button that has both keeps URL.
            ycUrl = new YCUrl(url.isEmpty() ? node.getTextForChild("Url") : url);
            ImageURL = node.getTextForChild("ImageURL");
        }
    }

    public Team homeTeam;
    public Team awayTeam;
    public BoxState box_state;
    public String game_state;
    public String clock;
    public String competitionName;
    public String competitionUrl;
    public String competitionDarkUrl;
    public String sponsorImageUrl;
    public String sponsorImageClickthroughUrl;
    public Date mGameDateTime;
    /**
     * These four start empty and stay empty when DateTime is absent or fails to parse, so views
     * can show them without a null check.
     */
    public String date_formatted = "";
    public String time_formatted = "";
    public String date_formatted_headline_fa_wol = "";
    public String time_formatted_headline_fa_wol = "";
    public boolean showPregameCountdown;
    public boolean hasXmlButtonSupport;
    public List<HeadlineButton> headlineButtons = new ArrayList<>();

    public BoxScoreData(Node node) {
        box_state = BoxState.fromString(node.getAttributeWithName("State"));
        game_state = node.getAttributeWithName("GameState");
        clock = node.getAttributeWithName("Clock");
        showPregameCountdown = node.getBooleanAttributeWithName("ShowCountdown");
        hasXmlButtonSupport = node.getBooleanAttributeWithName("XmlButtons");
        homeTeam = new Team(node.getChildWithName("HomeTeam"));
        awayTeam = new Team(node.getChildWithName("AwayTeam"));

        Node competition = node.getChildWithName("Competition");
        competitionName = competition.getAttributeWithName("Name");
        competitionUrl = competition.getAttributeWithName("Url");
        competitionDarkUrl = competition.getAttributeWithName("DarkUrl");

        Node sponsor = node.getChildWithName("Sponsor");
        sponsorImageUrl = sponsor.getAttributeWithName("ImageUrl");
        sponsorImageClickthroughUrl = sponsor.getAttributeWithName("ClickthroughUrl");

        String dateTime = node.getAttributeWithName("DateTime");
        if (!dateTime.isEmpty()) {
            try {
                // Parsing comes before any formatting, so a ParseException leaves all four display
                // strings at their empty starting values and mGameDateTime set to null.
                mGameDateTime = DateFormatter.parseIso8601(dateTime);
                date_formatted = DateFormatter.formatDate(mGameDateTime, false);
                time_formatted = DateFormatter.formatTime(mGameDateTime, false);
                date_formatted_headline_fa_wol = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_HEADLINE_FA_WOL);
                time_formatted_headline_fa_wol = DateFormatter.formatDate(mGameDateTime, DateFormatter.TIME_FORMATTER_HEADLINE_FA_WOL);
            } catch (ParseException e) {
                mGameDateTime = null;
            }
        }

        // Buttons are added in document order; with no Button children the list stays the empty
        // one created at the field.
        for (Node button : node.getChildWithName("Buttons").getChildrenWithName("Button")) {
            headlineButtons.add(new HeadlineButton(button));
        }
    }
}
