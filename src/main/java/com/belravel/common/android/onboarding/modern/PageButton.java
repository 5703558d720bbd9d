/*
 * Reads one onboarding button from its Button node, taking its Action children through
 * Page.readActions, and parcels it field by field. writeToParcel and the Parcel constructor must
 * keep the same order, with a 0/1 flag so a button without actions reads back with null actions.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A button of an onboarding page:
 * {@code <Button id="" text="" targetPageId="" style=""><Action .../></Button>}.
 */
public class PageButton implements Parcelable {
    public String id;
    public String text;
    public String targetPageId;
    public String styleId;
    public List<PageAction> actions;

    public PageButton(Node node) {
        id = node.getAttributeWithName("id");
        text = node.getAttributeWithName("text");
        // An empty targetPageId becomes null, the same as an absent one.
        targetPageId = emptyToNull(node.getAttributeWithName("targetPageId"));
        styleId = node.getAttributeWithName("style");
        actions = Page.readActions(node);
    }

    protected PageButton(Parcel in) {
        id = in.readString();
        text = in.readString();
        targetPageId = in.readString();
        styleId = in.readString();
        if (in.readInt() == 1) {
            actions = new ArrayList<>();
            in.readTypedList(actions, PageAction.CREATOR);
        }
    }

    /**
     * Shared with Page for nextPageId: both null and "" give null, so "" becomes null while "p2"
     * stays "p2".
     */
    static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(targetPageId);
        dest.writeString(styleId);
        // The flag lets the Parcel constructor tell a null list from an empty one.
        dest.writeInt(actions == null ? 0 : 1);
        if (actions != null) {
            dest.writeTypedList(actions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageButton> CREATOR = new Creator<PageButton>() {
        @Override
        public PageButton createFromParcel(Parcel in) {
            return new PageButton(in);
        }

        @Override
        public PageButton[] newArray(int size) {
            return new PageButton[size];
        }
    };
}
