package com.belravel.nba.mobile.accounts.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of personalization slides from the SSO config: {@code <Personalization id="Onboarding">}
 * with {@code <Slide>} children; the first child is the first slide.
 */
public class Personalization {
    private final String id;
    private final List<Slide> slides = new ArrayList<>();

    public Personalization(Node node) {
        id = node.getAttributeWithName("id");
        for (Node slide : node.getChildrenWithName("Slide")) {
            slides.add(new Slide(slide));
        }
    }

    public String getId() {
        return id;
    }

    public Slide getFirstSlide() {
        return slides.isEmpty() ? null : slides.get(0);
    }

    /** The slide with that name, or null when there is none. */
    public Slide getSlideByName(String name) {
        for (Slide slide : slides) {
            if (slide.name.equals(name)) {
                return slide;
            }
        }
        return null;
    }
}
