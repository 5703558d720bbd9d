package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

/**
 * Something an onboarding page or button asks the host to do:
 * {@code <Action type="PUSH_OPT_IN|SSO_LOGIN|SSO_SIGNUP|URL" value="..." extra="..."/>}.
 */
public class PageAction implements Parcelable {
    public static final String TYPE_PUSH_OPT_IN = "PUSH_OPT_IN";
    /** value: the sign-in feature id. */
    public static final String TYPE_SSO_LOGIN = "SSO_LOGIN";
    /** value: the workflow type name, extra: the registration view id. */
    public static final String TYPE_SSO_SIGNUP = "SSO_SIGNUP";
    /** value: a yc:// link. */
    public static final String TYPE_URL = "URL";

    public String type;
    public String value;
    public String extra;

    public PageAction(Node node) {
        type = node.getAttributeWithName("type");
        value = node.getAttributeWithName("value");
        extra = node.getAttributeWithName("extra");
    }

    protected PageAction(Parcel in) {
        type = in.readString();
        value = in.readString();
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageAction> CREATOR = new Creator<PageAction>() {
        @Override
        public PageAction createFromParcel(Parcel in) {
            return new PageAction(in);
        }

        @Override
        public PageAction[] newArray(int size) {
            return new PageAction[size];
        }
    };
}
