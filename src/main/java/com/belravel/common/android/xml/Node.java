/*
 * Holds a parsed element as a plain tree. NodeFactory fills the public fields, and the getters
 * read them without returning null. Child lookups scan the children in document order and compare
 * names exactly.
 */
package com.belravel.common.android.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element: name, attributes, children and text. Lookups never give null: a missing child is an
 * empty node, a missing attribute or text is "".
 */
public class Node {
    public String name = "";
    public String text = "";
    /**
     * LinkedHashMap keeps attributes in the order they were put.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Node> children = new ArrayList<>();

    public Node() {
    }

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public Node getChildWithName(String childName) {
        for (Node child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        // A miss returns a fresh unnamed node with no children, so a chained lookup such as
        // getChildWithName(a).getTextForChild(b) ends in an empty string rather than a
        // NullPointerException.
        return new Node();
    }

    public List<Node> getChildrenWithName(String childName) {
        List<Node> out = new ArrayList<>();
        for (Node child : children) {
            if (child.name.equals(childName)) {
                out.add(child);
            }
        }
        return out;
    }

    public boolean hasChildWithName(String childName) {
        for (Node child : children) {
            if (child.name.equals(childName)) {
                return true;
            }
        }
        return false;
    }

    public String getTextForChild(String childName) {
        return getChildWithName(childName).text;
    }

    public String getAttributeWithName(String attribute) {
        String value = attributes.get(attribute);
        return value == null ? "" : value;
    }

    public boolean hasAttributeWithName(String attribute) {
        return attributes.containsKey(attribute);
    }

    public boolean getBooleanAttributeWithName(String attribute) {
        // Only the text true, in any case after trimming, counts; yes, 1 or a missing attribute
        // give false.
        return "true".equalsIgnoreCase(getAttributeWithName(attribute).trim());
    }
}
