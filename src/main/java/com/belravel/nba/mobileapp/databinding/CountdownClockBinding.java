/*
 * Holds typed references to the countdown_clock layout: the days, hours, minutes and seconds value
 * texts, three divider texts, and four name/detail text pairs. The inflate overloads create the
 * layout and hand its root to bind, and bind can also be used on a root that other code inflated.
 * bind looks up all fifteen child views in a fixed order and stops at the first absent one, so an
 * instance never holds a null field. The fields are final, so a binding reflects one inflated
 * layout for its whole life.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CountdownClockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView daysValue;

    @NonNull
    public final FontTextView divider1;

    @NonNull
    public final FontTextView divider2;

    @NonNull
    public final FontTextView divider3;

    @NonNull
    public final FontTextView hoursValue;

    @NonNull
    public final FontTextView minutesValue;

    @NonNull
    public final FontTextView secondsValue;

    @NonNull
    public final FontTextView stat1Detail;

    @NonNull
    public final FontTextView stat1Name;

    @NonNull
    public final FontTextView stat2Detail;

    @NonNull
    public final FontTextView stat2Name;

    @NonNull
    public final FontTextView stat3Detail;

    @NonNull
    public final FontTextView stat3Name;

    @NonNull
    public final FontTextView stat4Detail;

    @NonNull
    public final FontTextView stat4Name;

    private CountdownClockBinding(@NonNull LinearLayout rootView, @NonNull FontTextView daysValue,
                                  @NonNull FontTextView divider1, @NonNull FontTextView divider2,
                                  @NonNull FontTextView divider3, @NonNull FontTextView hoursValue,
                                  @NonNull FontTextView minutesValue, @NonNull FontTextView secondsValue,
                                  @NonNull FontTextView stat1Detail, @NonNull FontTextView stat1Name,
                                  @NonNull FontTextView stat2Detail, @NonNull FontTextView stat2Name,
                                  @NonNull FontTextView stat3Detail, @NonNull FontTextView stat3Name,
                                  @NonNull FontTextView stat4Detail, @NonNull FontTextView stat4Name) {
        this.rootView = rootView;
        this.daysValue = daysValue;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.hoursValue = hoursValue;
        this.minutesValue = minutesValue;
        this.secondsValue = secondsValue;
        this.stat1Detail = stat1Detail;
        this.stat1Name = stat1Name;
        this.stat2Detail = stat2Detail;
        this.stat2Name = stat2Name;
        this.stat3Detail = stat3Detail;
        this.stat3Name = stat3Name;
        this.stat4Detail = stat4Detail;
        this.stat4Name = stat4Name;
    }

    /**
     * Returns the same root that bind searched, typed as LinearLayout because bind casts it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountdownClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountdownClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attaching is never left to the inflater: with attachToParent false, the inflater returns
        // the new root rather than the parent, and bind needs the root. addView then attaches it
        // by hand, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.countdown_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountdownClockBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Breaking out of the labeled block skips the
        // constructor and leaves id set to the missing view; for example, it holds R.id.divider_2
        // if days_value and divider_1 were found but divider_2 was not.
        int id;
        missingId: {
            // Lookups run in field order. Reordering them changes which id is reported when
            // several are missing, but not the result when all exist.
            id = R.id.days_value;
            // findChildViewById searches the children of rootView and returns null when no
            // descendant carries the id, which is the only signal bind acts on.
            FontTextView daysValue = ViewBindings.findChildViewById(rootView, id);
            if (daysValue == null) {
                break missingId;
            }

            id = R.id.divider_1;
            FontTextView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            FontTextView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            FontTextView divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.hours_value;
            FontTextView hoursValue = ViewBindings.findChildViewById(rootView, id);
            if (hoursValue == null) {
                break missingId;
            }

            id = R.id.minutes_value;
            FontTextView minutesValue = ViewBindings.findChildViewById(rootView, id);
            if (minutesValue == null) {
                break missingId;
            }

            id = R.id.seconds_value;
            FontTextView secondsValue = ViewBindings.findChildViewById(rootView, id);
            if (secondsValue == null) {
                break missingId;
            }

            id = R.id.stat_1_detail;
            FontTextView stat1Detail = ViewBindings.findChildViewById(rootView, id);
            if (stat1Detail == null) {
                break missingId;
            }

            id = R.id.stat_1_name;
            FontTextView stat1Name = ViewBindings.findChildViewById(rootView, id);
            if (stat1Name == null) {
                break missingId;
            }

            id = R.id.stat_2_detail;
            FontTextView stat2Detail = ViewBindings.findChildViewById(rootView, id);
            if (stat2Detail == null) {
                break missingId;
            }

            id = R.id.stat_2_name;
            FontTextView stat2Name = ViewBindings.findChildViewById(rootView, id);
            if (stat2Name == null) {
                break missingId;
            }

            id = R.id.stat_3_detail;
            FontTextView stat3Detail = ViewBindings.findChildViewById(rootView, id);
            if (stat3Detail == null) {
                break missingId;
            }

            id = R.id.stat_3_name;
            FontTextView stat3Name = ViewBindings.findChildViewById(rootView, id);
            if (stat3Name == null) {
                break missingId;
            }

            id = R.id.stat_4_detail;
            FontTextView stat4Detail = ViewBindings.findChildViewById(rootView, id);
            if (stat4Detail == null) {
                break missingId;
            }

            id = R.id.stat_4_name;
            FontTextView stat4Name = ViewBindings.findChildViewById(rootView, id);
            if (stat4Name == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast assumes the layout's root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new CountdownClockBinding((LinearLayout) rootView, daysValue, divider1, divider2, divider3,
                    hoursValue, minutesValue, secondsValue, stat1Detail, stat1Name, stat2Detail, stat2Name,
                    stat3Detail, stat3Name, stat4Detail, stat4Name);
        }
        // getResourceName turns the numeric id into a package:type/entry name, so the message ends
        // in something like id/divider_2 and names the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
