/*
 * Binds the views of the card_formation_player_popup layout, whose root is a LinearLayout. The
 * bound views are the player name, number, thumbnail, stats text and stat container, the top and
 * bottom backgrounds, and a bio container. inflate builds the tree and hands it to bind. bind
 * looks up the eight child ids in a fixed order and returns a binding with all of them set, or
 * throws a NullPointerException naming the first id that is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardFormationPlayerPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cardFormationPlayerBioContainer;

    @NonNull
    public final LinearLayout cardFormationPopupBottomBackground;

    @NonNull
    public final ImageView cardFormationPopupTopBackground;

    @NonNull
    public final AutoResizeFontTextView lfpPlayerDialogName;

    @NonNull
    public final FontTextView lfpPlayerDialogNumber;

    /**
     * The layout must hold a FlexboxLayout under this id, because bind casts the lookup result to
     * that class.
     */
    @NonNull
    public final FlexboxLayout lfpPlayerDialogStatContainer;

    /**
     * Declared as a plain TextView, so any TextView subclass under this id passes the cast.
     */
    @NonNull
    public final TextView lfpPlayerDialogStatsText;

    @NonNull
    public final ImageView lfpPlayerDialogThumb;

    /**
     * The constructor is private, so a binding can only come from bind, after every view has been
     * found.
     */
    private CardFormationPlayerPopupBinding(@NonNull LinearLayout rootView,
                                            @NonNull RelativeLayout cardFormationPlayerBioContainer,
                                            @NonNull LinearLayout cardFormationPopupBottomBackground,
                                            @NonNull ImageView cardFormationPopupTopBackground,
                                            @NonNull AutoResizeFontTextView lfpPlayerDialogName,
                                            @NonNull FontTextView lfpPlayerDialogNumber,
                                            @NonNull FlexboxLayout lfpPlayerDialogStatContainer,
                                            @NonNull TextView lfpPlayerDialogStatsText,
                                            @NonNull ImageView lfpPlayerDialogThumb) {
        this.rootView = rootView;
        this.cardFormationPlayerBioContainer = cardFormationPlayerBioContainer;
        this.cardFormationPopupBottomBackground = cardFormationPopupBottomBackground;
        this.cardFormationPopupTopBackground = cardFormationPopupTopBackground;
        this.lfpPlayerDialogName = lfpPlayerDialogName;
        this.lfpPlayerDialogNumber = lfpPlayerDialogNumber;
        this.lfpPlayerDialogStatContainer = lfpPlayerDialogStatContainer;
        this.lfpPlayerDialogStatsText = lfpPlayerDialogStatsText;
        this.lfpPlayerDialogThumb = lfpPlayerDialogThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returned as LinearLayout, the root's concrete type, so callers can use its layout
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static CardFormationPlayerPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and takes no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFormationPlayerPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the popup root rather than parent. The add
        // is done by hand afterwards, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.card_formation_player_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFormationPlayerPopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The ids are searched in this order among the root's descendants only, and the first
            // null stops the search, so the error always reports the earliest absent view.
            id = R.id.card_formation_player_bio_container;
            RelativeLayout cardFormationPlayerBioContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardFormationPlayerBioContainer == null) {
                break missingId;
            }

            id = R.id.card_formation_popup_bottom_background;
            LinearLayout cardFormationPopupBottomBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardFormationPopupBottomBackground == null) {
                break missingId;
            }

            id = R.id.card_formation_popup_top_background;
            ImageView cardFormationPopupTopBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardFormationPopupTopBackground == null) {
                break missingId;
            }

            id = R.id.lfp_player_dialog_name;
            // This result is cast to AutoResizeFontTextView, so a different view class under
            // lfp_player_dialog_name throws ClassCastException instead of reaching the null check.
            AutoResizeFontTextView lfpPlayerDialogName = ViewBindings.findChildViewById(rootView, id);
            if (lfpPlayerDialogName == null) {
                break missingId;
            }

            id = R.id.lfp_player_dialog_number;
            FontTextView lfpPlayerDialogNumber = ViewBindings.findChildViewById(rootView, id);
            if (lfpPlayerDialogNumber == null) {
                break missingId;
            }

            id = R.id.lfp_player_dialog_stat_container;
            FlexboxLayout lfpPlayerDialogStatContainer = ViewBindings.findChildViewById(rootView, id);
            if (lfpPlayerDialogStatContainer == null) {
                break missingId;
            }

            id = R.id.lfp_player_dialog_stats_text;
            TextView lfpPlayerDialogStatsText = ViewBindings.findChildViewById(rootView, id);
            if (lfpPlayerDialogStatsText == null) {
                break missingId;
            }

            // Example: if only lfp_player_dialog_thumb is missing, the first seven lookups
            // succeed, id ends as R.id.lfp_player_dialog_thumb, and bind throws with that name, so
            // no binding is made.
            id = R.id.lfp_player_dialog_thumb;
            ImageView lfpPlayerDialogThumb = ViewBindings.findChildViewById(rootView, id);
            if (lfpPlayerDialogThumb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child has been found. A root of
            // another class throws ClassCastException here rather than the missing-view error.
            return new CardFormationPlayerPopupBinding((LinearLayout) rootView, cardFormationPlayerBioContainer,
                    cardFormationPopupBottomBackground, cardFormationPopupTopBackground, lfpPlayerDialogName,
                    lfpPlayerDialogNumber, lfpPlayerDialogStatContainer, lfpPlayerDialogStatsText,
                    lfpPlayerDialogThumb);
        }
        // id always holds the failing id at this point, and getResourceName renders it as
        // package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
