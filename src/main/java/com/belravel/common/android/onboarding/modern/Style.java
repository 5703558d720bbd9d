package com.belravel.common.android.onboarding.modern;

import com.belravel.common.android.xml.Node;

/**
 * Colours of an onboarding page or button:
 * {@code <Style id="" template="wolves|generic" gradientColor="" backgroundColor="" borderColor="" textColor="" titleColor=""/>}.
 * Colours are strings for Color.parseColor; an absent one is null (gradientColor: ""). A page whose style has
 * template "generic" is shown with the generic page layout.
 */
public class Style {
    public static final String TEMPLATE_GENERIC = "generic";

    public String id;
    public String template;
    public String gradientColor;
    public String backgroundColor;
    public String borderColor;
    public String textColor;
    public String titleColor;

    public Style(Node node) {
        id = node.getAttributeWithName("id");
        template = node.getAttributeWithName("template");
        gradientColor = node.getAttributeWithName("gradientColor");
        backgroundColor = color(node, "backgroundColor");
        borderColor = color(node, "borderColor");
        textColor = color(node, "textColor");
        titleColor = color(node, "titleColor");
    }

    private static String color(Node node, String name) {
        return node.hasAttributeWithName(name) ? node.getAttributeWithName(name) : null;
    }
}
