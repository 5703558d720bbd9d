/*
 * Keeps typed references to the eighteen named child views of the card_current_seats_g46 layout.
 * These cover the title, the event name, date and time, the seat section, row and number, the QR,
 * sponsor and feature images, the dividers and the button area. Callers either inflate the layout
 * with one of the inflate overloads or pass an existing tree to bind, and both paths end in bind,
 * which resolves every id in a fixed order. The result is all-or-nothing: a binding exists only
 * when every listed view was found. Otherwise a NullPointerException names the first id that
 * failed.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardCurrentSeatsG46Binding implements ViewBinding {
    /**
     * This is the inflated root. Unlike the other fields it is private, and getRoot exposes it
     * with its card type.
     */
    @NonNull
    private final AnalyticsReportingCardView rootView;

    /**
     * Under this id the layout must hold a FrameLayout, or the typed lookup in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout cardParentContainer;

    @NonNull
    public final LinearLayout cardTitleContainer;

    @NonNull
    public final LinearLayout g46ButtonContainer;

    @NonNull
    public final FontTextView g46Date;

    /**
     * Declared as a plain View, so any view class under this id passes without a cast failure. The
     * same holds for g46DottedDivider.
     */
    @NonNull
    public final View g46Divider;

    @NonNull
    public final View g46DottedDivider;

    @NonNull
    public final FontTextView g46EventName;

    @NonNull
    public final ImageView g46FeatureImage;

    @NonNull
    public final FrameLayout g46ImageContainer;

    @NonNull
    public final RelativeLayout g46InfoContainer;

    @NonNull
    public final ImageView g46QrImage;

    @NonNull
    public final FontTextView g46SeatNumber;

    @NonNull
    public final FontTextView g46SeatRow;

    @NonNull
    public final FontTextView g46SeatSection;

    @NonNull
    public final ImageView g46SponsorImage;

    @NonNull
    public final FontTextView g46Time;

    @NonNull
    public final LinearLayout seatingDetails;

    @NonNull
    public final LinearLayout seatingHeaderContainer;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * no argument is null.
     */
    private CardCurrentSeatsG46Binding(@NonNull AnalyticsReportingCardView rootView,
                                       @NonNull FrameLayout cardParentContainer,
                                       @NonNull LinearLayout cardTitleContainer,
                                       @NonNull LinearLayout g46ButtonContainer, @NonNull FontTextView g46Date,
                                       @NonNull View g46Divider, @NonNull View g46DottedDivider,
                                       @NonNull FontTextView g46EventName, @NonNull ImageView g46FeatureImage,
                                       @NonNull FrameLayout g46ImageContainer,
                                       @NonNull RelativeLayout g46InfoContainer, @NonNull ImageView g46QrImage,
                                       @NonNull FontTextView g46SeatNumber, @NonNull FontTextView g46SeatRow,
                                       @NonNull FontTextView g46SeatSection, @NonNull ImageView g46SponsorImage,
                                       @NonNull FontTextView g46Time, @NonNull LinearLayout seatingDetails,
                                       @NonNull LinearLayout seatingHeaderContainer) {
        this.rootView = rootView;
        this.cardParentContainer = cardParentContainer;
        this.cardTitleContainer = cardTitleContainer;
        this.g46ButtonContainer = g46ButtonContainer;
        this.g46Date = g46Date;
        this.g46Divider = g46Divider;
        this.g46DottedDivider = g46DottedDivider;
        this.g46EventName = g46EventName;
        this.g46FeatureImage = g46FeatureImage;
        this.g46ImageContainer = g46ImageContainer;
        this.g46InfoContainer = g46InfoContainer;
        this.g46QrImage = g46QrImage;
        this.g46SeatNumber = g46SeatNumber;
        this.g46SeatRow = g46SeatRow;
        this.g46SeatSection = g46SeatSection;
        this.g46SponsorImage = g46SponsorImage;
        this.g46Time = g46Time;
        this.seatingDetails = seatingDetails;
        this.seatingHeaderContainer = seatingHeaderContainer;
    }

    @Override
    @NonNull
    public AnalyticsReportingCardView getRoot() {
        // Returns the narrower AnalyticsReportingCardView instead of the View that ViewBinding
        // declares, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static CardCurrentSeatsG46Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating a detached root that has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCurrentSeatsG46Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout attributes are resolved against it.
        // attachToRoot stays false and the add is done by hand, so that inflate returns the root
        // itself rather than the parent. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.card_current_seats_g46, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so an inflated tree is checked the same way as a tree passed in
        // directly.
        return bind(root);
    }

    @NonNull
    public static CardCurrentSeatsG46Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.card_parent_container;
            // The lookups run in this order, and the first null ends the block, so later ids are
            // never searched. Each generic result is cast to its declared local type, so a view of
            // another class under the id throws ClassCastException before it reaches the null
            // check.
            FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardParentContainer == null) {
                break missingId;
            }

            id = R.id.card_title_container;
            LinearLayout cardTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleContainer == null) {
                break missingId;
            }

            id = R.id.g46_button_container;
            LinearLayout g46ButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (g46ButtonContainer == null) {
                break missingId;
            }

            id = R.id.g46_date;
            FontTextView g46Date = ViewBindings.findChildViewById(rootView, id);
            if (g46Date == null) {
                break missingId;
            }

            id = R.id.g46_divider;
            View g46Divider = ViewBindings.findChildViewById(rootView, id);
            if (g46Divider == null) {
                break missingId;
            }

            id = R.id.g46_dotted_divider;
            View g46DottedDivider = ViewBindings.findChildViewById(rootView, id);
            if (g46DottedDivider == null) {
                break missingId;
            }

            id = R.id.g46_event_name;
            FontTextView g46EventName = ViewBindings.findChildViewById(rootView, id);
            if (g46EventName == null) {
                break missingId;
            }

            id = R.id.g46_feature_image;
            ImageView g46FeatureImage = ViewBindings.findChildViewById(rootView, id);
            if (g46FeatureImage == null) {
                break missingId;
            }

            id = R.id.g46_image_container;
            FrameLayout g46ImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (g46ImageContainer == null) {
                break missingId;
            }

            id = R.id.g46_info_container;
            RelativeLayout g46InfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (g46InfoContainer == null) {
                break missingId;
            }

            id = R.id.g46_qr_image;
            ImageView g46QrImage = ViewBindings.findChildViewById(rootView, id);
            if (g46QrImage == null) {
                break missingId;
            }

            id = R.id.g46_seat_number;
            FontTextView g46SeatNumber = ViewBindings.findChildViewById(rootView, id);
            if (g46SeatNumber == null) {
                break missingId;
            }

            id = R.id.g46_seat_row;
            FontTextView g46SeatRow = ViewBindings.findChildViewById(rootView, id);
            if (g46SeatRow == null) {
                break missingId;
            }

            id = R.id.g46_seat_section;
            FontTextView g46SeatSection = ViewBindings.findChildViewById(rootView, id);
            if (g46SeatSection == null) {
                break missingId;
            }

            id = R.id.g46_sponsor_image;
            ImageView g46SponsorImage = ViewBindings.findChildViewById(rootView, id);
            if (g46SponsorImage == null) {
                break missingId;
            }

            id = R.id.g46_time;
            FontTextView g46Time = ViewBindings.findChildViewById(rootView, id);
            if (g46Time == null) {
                break missingId;
            }

            // Example: if every view above is present but seating_details is missing, sixteen
            // lookups pass, id is set to R.id.seating_details and the break fires. The error then
            // names that id, and seating_header_container is never looked up.
            id = R.id.seating_details;
            LinearLayout seatingDetails = ViewBindings.findChildViewById(rootView, id);
            if (seatingDetails == null) {
                break missingId;
            }

            id = R.id.seating_header_container;
            LinearLayout seatingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (seatingHeaderContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById never matches the
            // root. A root that is not an AnalyticsReportingCardView throws ClassCastException
            // here, after all eighteen lookups have succeeded.
            return new CardCurrentSeatsG46Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
                    cardTitleContainer, g46ButtonContainer, g46Date, g46Divider, g46DottedDivider,
                    g46EventName, g46FeatureImage, g46ImageContainer, g46InfoContainer, g46QrImage,
                    g46SeatNumber, g46SeatRow, g46SeatSection, g46SponsorImage, g46Time, seatingDetails,
                    seatingHeaderContainer);
        }
        // This line is reached only through a break, so id always holds the id that failed, and
        // getResourceName turns it into the package:id/name text used in the message. The local
        // variable reuses the label's name, which Java allows because labels and variables are in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
