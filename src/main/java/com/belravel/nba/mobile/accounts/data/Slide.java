package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One personalization slide: {@code <Slide name="..." next="..." title="..."><Text>..</Text></Slide>}.
 */
public class Slide implements Serializable {
    public final String name;
    public final String title;
    public final String text;
    private final String nextSlide;

    public Slide(Node node) {
        name = node.getAttributeWithName("name");
        title = node.getAttributeWithName("title");
        text = node.getTextForChild("Text");
        String next = node.getAttributeWithName("next");
        nextSlide = next.isEmpty() ? null : next;
    }

    /** The name of the slide that follows, or null for the last one. */
    public String getNextSlide() {
        return nextSlide;
    }
}
