/*
 * Holds typed references to the child views of the card_ad_g1 layout, so callers can reach the ad
 * image, the containers and the banner without looking up ids again. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child id in a fixed order and returns a fully
 * filled binding, or throws a NullPointerException that names the first id it could not find. The
 * root card view is reachable twice, through getRoot() and through cardScheduleNewCardview, and
 * both refer to the same object.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melretec.ad.sdk.widget.BannerView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardAdG1Binding implements ViewBinding {
    @NonNull
    private final AnalyticsReportingCardView rootView;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final LinearLayout adViewContainer;

    @NonNull
    public final ImageView cardAdBackgroundImage;

    @NonNull
    public final FrameLayout cardParentContainer;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by looking up an id.
     */
    @NonNull
    public final AnalyticsReportingCardView cardScheduleNewCardview;

    @NonNull
    public final BannerView foyoBannerView;

    private CardAdG1Binding(@NonNull AnalyticsReportingCardView rootView, @NonNull ImageView adImage,
                            @NonNull LinearLayout adViewContainer, @NonNull ImageView cardAdBackgroundImage,
                            @NonNull FrameLayout cardParentContainer,
                            @NonNull AnalyticsReportingCardView cardScheduleNewCardview,
                            @NonNull BannerView foyoBannerView) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adViewContainer = adViewContainer;
        this.cardAdBackgroundImage = cardAdBackgroundImage;
        this.cardParentContainer = cardParentContainer;
        this.cardScheduleNewCardview = cardScheduleNewCardview;
        this.foyoBannerView = foyoBannerView;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardAdG1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root takes no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardAdG1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the root uses the parent's layout params but is not added
        // yet. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.card_ad_g1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardAdG1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ad_image;
            // findChildViewById searches only the root's descendants, never the root itself. Its
            // unchecked generic result is cast to ImageView here, so a view of another class under
            // this id throws ClassCastException.
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_view_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.card_ad_background_image;
            ImageView cardAdBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (cardAdBackgroundImage == null) {
                break missingId;
            }

            id = R.id.card_parent_container;
            FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            // The root is the card view itself, so it is taken by cast. A root of any other class
            // throws ClassCastException here, before the banner lookup runs.
            AnalyticsReportingCardView cardScheduleNewCardview = (AnalyticsReportingCardView) rootView;

            id = R.id.foyo_banner_view;
            BannerView foyoBannerView = ViewBindings.findChildViewById(rootView, id);
            if (foyoBannerView == null) {
                break missingId;
            }

            return new CardAdG1Binding((AnalyticsReportingCardView) rootView, adImage, adViewContainer,
                    cardAdBackgroundImage, cardParentContainer, cardScheduleNewCardview, foyoBannerView);
        }
        // This line is reached only through a break. For example, if ad_view_container is absent,
        // id holds R.id.ad_view_container and the message ends with its package:id/name resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
