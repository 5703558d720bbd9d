/*
 * Binds a card_media_c3i_variant layout and exposes fourteen of its descendant views as typed
 * fields: the C2 set minus the label, or the C3 set plus the overlay icon. The flow is inflate,
 * then bind, then the private constructor, and bind can also be used alone on a tree inflated
 * elsewhere. No instance is created unless every lookup succeeds and the root is an
 * AnalyticsReportingCardView, so callers can use any field without null checks. Fields are final
 * and set once.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaC3iVariantBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to the card view type; getRoot returns this exact
     * reference.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    @NonNull
    public final FontTextView cardMediaDate;

    @NonNull
    public final ImageView cardMediaFullScreenToggle;

    @NonNull
    public final ImageView cardMediaImage;

    @NonNull
    public final RelativeLayout cardMediaInlineVideoPlayerContainer;

    @NonNull
    public final ImageView cardMediaLiveIndicator;

    @NonNull
    public final ImageView cardMediaMuteToggle;

    /**
     * This binding requires this field while the C3 binding does not, so a layout missing
     * card_media_overlay_icon binds there but fails here.
     */
    @NonNull
    public final ImageView cardMediaOverlayIcon;

    /**
     * Typed as View, so nothing beyond View methods is available here without a cast.
     */
    @NonNull
    public final View cardMediaReadOverlay;

    @NonNull
    public final YCShareButtonView cardMediaShareButton;

    @NonNull
    public final AutoResizeFontTextView cardMediaTitle;

    @NonNull
    public final LinearLayout cardMediaTitleContainer;

    @NonNull
    public final RelativeLayout cardParentContainer;

    @NonNull
    public final ProgressSpinner videoSpinner;

    @NonNull
    public final RelativeLayout videoSpinnerFrame;

    /**
     * Only bind calls this, after fourteen successful lookups, so each argument is already
     * non-null and no check is repeated here.
     */
    private CardMediaC3iVariantBinding(@NonNull AnalyticsReportingCardView rootView,
            @NonNull FontTextView cardMediaDate, @NonNull ImageView cardMediaFullScreenToggle,
            @NonNull ImageView cardMediaImage,
            @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
            @NonNull ImageView cardMediaLiveIndicator, @NonNull ImageView cardMediaMuteToggle,
            @NonNull ImageView cardMediaOverlayIcon, @NonNull View cardMediaReadOverlay,
            @NonNull YCShareButtonView cardMediaShareButton,
            @NonNull AutoResizeFontTextView cardMediaTitle,
            @NonNull LinearLayout cardMediaTitleContainer,
            @NonNull RelativeLayout cardParentContainer, @NonNull ProgressSpinner videoSpinner,
            @NonNull RelativeLayout videoSpinnerFrame) {
        this.rootView = rootView;
        this.cardMediaDate = cardMediaDate;
        this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
        this.cardMediaImage = cardMediaImage;
        this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
        this.cardMediaLiveIndicator = cardMediaLiveIndicator;
        this.cardMediaMuteToggle = cardMediaMuteToggle;
        this.cardMediaOverlayIcon = cardMediaOverlayIcon;
        this.cardMediaReadOverlay = cardMediaReadOverlay;
        this.cardMediaShareButton = cardMediaShareButton;
        this.cardMediaTitle = cardMediaTitle;
        this.cardMediaTitleContainer = cardMediaTitleContainer;
        this.cardParentContainer = cardParentContainer;
        this.videoSpinner = videoSpinner;
        this.videoSpinnerFrame = videoSpinnerFrame;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching; the returned root is
     * free-standing and lacks container layout params.
     */
    @NonNull
    public static CardMediaC3iVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach branch calls addView
     * on it unchecked.
     */
    @NonNull
    public static CardMediaC3iVariantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent, and that
        // root is the view bind must search and cast. parent still shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.card_media_c3i_variant, parent, false);
        // Attaching is done by hand, after inflation, so the root view both joins parent and is
        // the one handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are three outcomes: a complete binding, a NullPointerException naming the first absent
     * id, or a ClassCastException from the root cast once all fourteen views are found.
     */
    @NonNull
    public static CardMediaC3iVariantBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Leaving this block early skips the return. For example, if only card_media_share_button
        // is absent, eight lookups succeed, the ninth breaks out with id still set to it, and the
        // five later ids are never checked.
        missingId: {
            id = R.id.card_media_date;
            FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaDate == null) {
                break missingId;
            }

            id = R.id.card_media_full_screen_toggle;
            ImageView cardMediaFullScreenToggle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaFullScreenToggle == null) {
                break missingId;
            }

            id = R.id.card_media_image;
            ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaImage == null) {
                break missingId;
            }

            id = R.id.card_media_inline_video_player_container;
            RelativeLayout cardMediaInlineVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaInlineVideoPlayerContainer == null) {
                break missingId;
            }

            id = R.id.card_media_live_indicator;
            ImageView cardMediaLiveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLiveIndicator == null) {
                break missingId;
            }

            id = R.id.card_media_mute_toggle;
            ImageView cardMediaMuteToggle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaMuteToggle == null) {
                break missingId;
            }

            id = R.id.card_media_overlay_icon;
            ImageView cardMediaOverlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaOverlayIcon == null) {
                break missingId;
            }

            id = R.id.card_media_read_overlay;
            View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaReadOverlay == null) {
                break missingId;
            }

            id = R.id.card_media_share_button;
            YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaShareButton == null) {
                break missingId;
            }

            id = R.id.card_media_title;
            AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaTitle == null) {
                break missingId;
            }

            id = R.id.card_media_title_container;
            LinearLayout cardMediaTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaTitleContainer == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            RelativeLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            id = R.id.video_spinner;
            ProgressSpinner videoSpinner = ViewBindings.findChildViewById(rootView, id);
            if (videoSpinner == null) {
                break missingId;
            }

            id = R.id.video_spinner_frame;
            RelativeLayout videoSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoSpinnerFrame == null) {
                break missingId;
            }

            // Every lookup has returned a view, so the only remaining failure is the root cast.
            return new CardMediaC3iVariantBinding((AnalyticsReportingCardView) rootView,
                    cardMediaDate, cardMediaFullScreenToggle, cardMediaImage,
                    cardMediaInlineVideoPlayerContainer, cardMediaLiveIndicator,
                    cardMediaMuteToggle, cardMediaOverlayIcon, cardMediaReadOverlay,
                    cardMediaShareButton, cardMediaTitle, cardMediaTitleContainer,
                    cardParentContainer, videoSpinner, videoSpinnerFrame);
        }
        // The name comes from the resources of rootView in package:type/entry form, so the message
        // names the layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
