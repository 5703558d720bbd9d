/*
 * Reads one push topic from the attributes of a Tag element into public fields, which stay mutable
 * after construction: id, title and description as strings, and hidden, header and default as
 * booleans through the node's boolean attribute lookup.
 */
package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

/**
 * One push notification topic:
 * {@code <Tag id="" title="" description="" hidden="false" header="false" default="true"/>}.
 */
public class NotificationTag {
    public String tag_id;
    public String title;
    public String description;
    public boolean hidden;
    public boolean isHeader;
    public boolean enabled_by_default;

    public NotificationTag(Node node) {
        tag_id = node.getAttributeWithName("id");
        title = node.getAttributeWithName("title");
        description = node.getAttributeWithName("description");
        hidden = node.getBooleanAttributeWithName("hidden");
        isHeader = node.getBooleanAttributeWithName("header");
        enabled_by_default = node.getBooleanAttributeWithName("default");
    }
}
