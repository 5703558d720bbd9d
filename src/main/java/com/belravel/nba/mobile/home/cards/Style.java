/*
 * Holds the look of one card, parsed from a Style element, and turns its colour strings into
 * colour ints when asked. The constructor reads every attribute once. Colours are kept as raw
 * strings and resolved only when a getter is called with a Context, because their fallbacks are
 * app colour resources. Corner radii go through Radius.fromString with their own fallbacks, show
 * flags go through flag(), and the static color() is also used for the card-list title bar.
 */
package com.belravel.nba.mobile.home.cards;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.xml.Node;
import com.belravel.fa.wol.R;

import java.io.Serializable;

/**
 * The look of one feed card, read from a card's Style element. Colours are "#RRGGBB" or
 * "#AARRGGBB" attributes (BackgroundColor, BorderColor, PrimaryTextColor, SecondaryTextColor,
 * PrimaryTintColor, SecondaryTintColor); a missing or unreadable one gives the app's default.
 * Flags are "true"/"false" attributes named like the fields; the display flags default to true.
 */
public class Style implements Serializable {

    /** A corner radius, in dp. */
    public enum Radius {
        /**
         * The values are in dp, not pixels; RoundedCardImageView.setRadius takes pixels, so a
         * value such as LARGE's 16 must be converted before it is passed there.
         */
        NONE(0), SMALL(4), MEDIUM(8), LARGE(16);

        private final int radiusInDp;

        Radius(int radiusInDp) {
            this.radiusInDp = radiusInDp;
        }

        public int getRadiusInDp() {
            return radiusInDp;
        }

        /**
         * The trimmed value is matched against the constant names, ignoring case, so " large "
         * gives LARGE; an empty or unknown name such as "huge" gives the caller's fallback.
         */
        static Radius fromString(String value, Radius fallback) {
            for (Radius radius : values()) {
                if (radius.name().equalsIgnoreCase(value.trim())) {
                    return radius;
                }
            }
            return fallback;
        }
    }

    private final String bgColor;
    private final String borderColor;
    private final String primaryTextColor;
    private final String secondaryTextColor;
    private final String primaryTintColor;
    private final String secondaryTintColor;
    private final Radius cardCornerRadius;

    public Radius cardMediaThumbRadius;
    public boolean showTitleUppercase;
    public boolean showMediaAuthor;
    public boolean showMediaDescription;
    public boolean showMediaTypeLabel;
    public String mediaTypeIndicatorLabel;
    public boolean liveIndicatorEnabled;
    public boolean showDate;
    public String sponsorLogoUrl;
    public boolean inlineVideoEnabled;
    public boolean showShareButton;
    public boolean mediaBoldDateLabel;
    public boolean mediaBoldTypeIndicator;
    public boolean showText;

    public Style(Node node) {
        bgColor = node.getAttributeWithName("BackgroundColor");
        borderColor = node.getAttributeWithName("BorderColor");
        primaryTextColor = node.getAttributeWithName("PrimaryTextColor");
        secondaryTextColor = node.getAttributeWithName("SecondaryTextColor");
        primaryTintColor = node.getAttributeWithName("PrimaryTintColor");
        secondaryTintColor = node.getAttributeWithName("SecondaryTintColor");
        // Cards get SMALL (4 dp) corners unless the feed says otherwise, while media thumbnails
        // default to NONE.
        cardCornerRadius = Radius.fromString(node.getAttributeWithName("CornerRadius"), Radius.SMALL);
        cardMediaThumbRadius = Radius.fromString(node.getAttributeWithName("ThumbRadius"), Radius.NONE);

        // TitleUppercase, InlineVideo, BoldDate and BoldTypeLabel go through the node's boolean
        // reader, not flag(), so they do not share flag()'s default of true.
        showTitleUppercase = node.getBooleanAttributeWithName("TitleUppercase");
        showMediaAuthor = flag(node, "ShowAuthor");
        showMediaDescription = flag(node, "ShowDescription");
        showMediaTypeLabel = flag(node, "ShowTypeLabel");
        mediaTypeIndicatorLabel = node.getAttributeWithName("TypeLabel");
        liveIndicatorEnabled = flag(node, "LiveIndicator");
        showDate = flag(node, "ShowDate");
        sponsorLogoUrl = node.getAttributeWithName("SponsorLogoUrl");
        inlineVideoEnabled = node.getBooleanAttributeWithName("InlineVideo");
        showShareButton = flag(node, "ShowShareButton");
        mediaBoldDateLabel = node.getBooleanAttributeWithName("BoldDate");
        mediaBoldTypeIndicator = node.getBooleanAttributeWithName("BoldTypeLabel");
        showText = flag(node, "ShowText");
    }

    /** True unless the attribute says "false". */
    private static boolean flag(Node node, String name) {
        // Only "false", in any case and after trimming, turns a flag off: "FALSE " gives false,
        // while "", "0" or "no" give true.
        return !"false".equalsIgnoreCase(node.getAttributeWithName(name).trim());
    }

    /**
     * This is public so other screens resolve feed colours the same way. Color.parseColor accepts
     * "#RRGGBB", "#AARRGGBB" and a few colour names; anything it rejects, such as "#12", throws
     * IllegalArgumentException, and the default is used instead.
     */
    public static int color(Context context, String value, int defaultColorRes) {
        if (!value.trim().isEmpty()) {
            try {
                return Color.parseColor(value.trim());
            } catch (IllegalArgumentException ignored) {
                // falls through to the default
            }
        }
        // Both blank and unparseable values end up here; the resource is resolved against the
        // given context.
        return ContextCompat.getColor(context, defaultColorRes);
    }

    public int getCardBGColor(Context context) {
        return color(context, bgColor, R.color.card_default_background);
    }

    public int getCardBorderColor(Context context) {
        return color(context, borderColor, R.color.card_default_border);
    }

    public int getCardPrimaryTextColor(Context context) {
        return color(context, primaryTextColor, R.color.card_default_primary_text);
    }

    public int getCardSecondaryTextColor(Context context) {
        return color(context, secondaryTextColor, R.color.card_default_secondary_text);
    }

    public int getCardPrimaryTintColor(Context context) {
        return color(context, primaryTintColor, R.color.card_default_primary_tint);
    }

    public int getCardSecondaryTintColor(Context context) {
        return color(context, secondaryTintColor, R.color.card_default_secondary_tint);
    }

    public Radius getCardCornerRadius() {
        return cardCornerRadius;
    }
}
