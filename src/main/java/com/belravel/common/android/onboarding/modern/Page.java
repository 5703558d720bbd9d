/*
 * Builds one onboarding page from its XML node and carries it between Android components as a
 * Parcelable. The Node constructor reads the attributes and the Description text, hands each
 * Button child to PageButton, and collects Action children through readActions, which PageButton
 * shares. writeToParcel and the Parcel constructor must stay in step: same field order,
 * orientation as its ordinal, and a 0/1 flag before each list so a null list comes back null
 * rather than empty.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * One onboarding page:
 * <pre>
 * &lt;Page id="" title="" style="" nextPageId="" buttonOrientation="VERTICAL|HORIZONTAL"&gt;
 *   &lt;Description&gt;html&lt;/Description&gt; &lt;Button .../&gt;* &lt;Action .../&gt;*
 * &lt;/Page&gt;
 * </pre>
 * Buttons and actions are null when the page has none.
 */
public class Page implements Parcelable {
    public String id;
    public String title;
    public String styleId;
    public String nextPageId;
    public String descriptionHtml;
    /**
     * Only a buttonOrientation of "HORIZONTAL" in any letter case changes this default, so an
     * absent, empty or unknown value stays vertical.
     */
    public Orientation buttonOrientation = Orientation.VERTICAL;
    public List<PageButton> buttons;
    public List<PageAction> actions;

    public Page(Node node) {
        id = node.getAttributeWithName("id");
        title = node.getAttributeWithName("title");
        styleId = node.getAttributeWithName("style");
        // An empty nextPageId becomes null, so callers have one "no next page" case to test.
        nextPageId = PageButton.emptyToNull(node.getAttributeWithName("nextPageId"));
        descriptionHtml = node.getTextForChild("Description");
        if ("HORIZONTAL".equalsIgnoreCase(node.getAttributeWithName("buttonOrientation"))) {
            buttonOrientation = Orientation.HORIZONTAL;
        }
        for (Node button : node.getChildrenWithName("Button")) {
            // The list is made at the first Button child, which keeps buttons null for a page with
            // none.
            if (buttons == null) {
                buttons = new ArrayList<>();
            }
            buttons.add(new PageButton(button));
        }
        actions = readActions(node);
    }

    /**
     * Returns null, not an empty list, when the node has no Action child; with two Action children
     * it returns both in document order.
     */
    static List<PageAction> readActions(Node node) {
        List<PageAction> actions = null;
        for (Node action : node.getChildrenWithName("Action")) {
            if (actions == null) {
                actions = new ArrayList<>();
            }
            actions.add(new PageAction(action));
        }
        return actions;
    }

    protected Page(Parcel in) {
        id = in.readString();
        title = in.readString();
        styleId = in.readString();
        nextPageId = in.readString();
        descriptionHtml = in.readString();
        // The enum is stored by ordinal, so reordering Orientation's constants changes how
        // parcelled pages read back.
        buttonOrientation = Orientation.values()[in.readInt()];
        // A 1 written by writeToParcel means a list follows; a 0 leaves the field null.
        if (in.readInt() == 1) {
            buttons = new ArrayList<>();
            in.readTypedList(buttons, PageButton.CREATOR);
        }
        if (in.readInt() == 1) {
            actions = new ArrayList<>();
            in.readTypedList(actions, PageAction.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(styleId);
        dest.writeString(nextPageId);
        dest.writeString(descriptionHtml);
        dest.writeInt(buttonOrientation.ordinal());
        dest.writeInt(buttons == null ? 0 : 1);
        if (buttons != null) {
            dest.writeTypedList(buttons);
        }
        dest.writeInt(actions == null ? 0 : 1);
        if (actions != null) {
            dest.writeTypedList(actions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
