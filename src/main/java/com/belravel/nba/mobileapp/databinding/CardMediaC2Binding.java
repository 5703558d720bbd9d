/*
 * Wraps one inflated card_media_c2 layout, whose root must be an AnalyticsReportingCardView, and
 * holds typed references to fifteen of its descendant views so callers skip repeated id lookups.
 * Callers either pass an inflater to inflate, which builds the tree and forwards it to bind, or
 * hand an existing tree to bind directly. bind resolves every view before the private constructor
 * runs, so a binding exists only when all fifteen were found. Otherwise it throws a
 * NullPointerException naming the first absent id. The object keeps no other state, and its fields
 * never change after construction.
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

public final class CardMediaC2Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is fixed by the cast in bind, which
     * throws ClassCastException before any binding is built if the layout root is another view
     * class.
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
    public final FontTextView cardMediaLabel;

    @NonNull
    public final ImageView cardMediaLiveIndicator;

    @NonNull
    public final ImageView cardMediaMuteToggle;

    @NonNull
    public final ImageView cardMediaOverlayIcon;

    /**
     * Typed as plain View, so only View methods are available here without a cast.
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

    private CardMediaC2Binding(@NonNull AnalyticsReportingCardView rootView,
            @NonNull FontTextView cardMediaDate, @NonNull ImageView cardMediaFullScreenToggle,
            @NonNull ImageView cardMediaImage,
            @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
            @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
            @NonNull ImageView cardMediaMuteToggle, @NonNull ImageView cardMediaOverlayIcon,
            @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
            @NonNull AutoResizeFontTextView cardMediaTitle,
            @NonNull LinearLayout cardMediaTitleContainer,
            @NonNull RelativeLayout cardParentContainer, @NonNull ProgressSpinner videoSpinner,
            @NonNull RelativeLayout videoSpinnerFrame) {
        this.rootView = rootView;
        this.cardMediaDate = cardMediaDate;
        this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
        this.cardMediaImage = cardMediaImage;
        this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
        this.cardMediaLabel = cardMediaLabel;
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
        // Returns the same view bind received, now typed as the card view.
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the inflated root gets no layout params from a
     * container, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static CardMediaC2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for addView
     * with no check.
     */
    @NonNull
    public static CardMediaC2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params for the root, while the returned
        // view stays the layout root itself rather than parent. bind needs that root to find the
        // children and to cast it.
        View root = inflater.inflate(R.layout.card_media_c2, parent, false);
        // Attaching happens here, after inflation, so the same root view both joins parent and
        // reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any of the fifteen ids is absent under rootView. Throws
     * ClassCastException if every view is found but rootView is not an AnalyticsReportingCardView.
     */
    @NonNull
    public static CardMediaC2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Breaking out of this labelled block skips the return and lands on the throw below, with
        // id still holding the lookup that failed. Ids are tried in a fixed order, so if both
        // card_media_image and card_media_title are absent, card_media_image is the one reported.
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

            id = R.id.card_media_label;
            FontTextView cardMediaLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardMediaLabel == null) {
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

            // Reached only after all fifteen lookups succeed. The cast comes last, so a wrong root
            // type is reported only once the children check out.
            return new CardMediaC2Binding((AnalyticsReportingCardView) rootView, cardMediaDate,
                    cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
                    cardMediaLabel, cardMediaLiveIndicator, cardMediaMuteToggle,
                    cardMediaOverlayIcon, cardMediaReadOverlay, cardMediaShareButton,
                    cardMediaTitle, cardMediaTitleContainer, cardParentContainer, videoSpinner,
                    videoSpinnerFrame);
        }
        // getResourceName turns the integer id into its full package:type/entry name. For a
        // missing card_media_date, the message ends with id/card_media_date rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
