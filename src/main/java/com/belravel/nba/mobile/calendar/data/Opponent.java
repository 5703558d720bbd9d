/*
 * The other team of a calendar event, from the event's Opponent child: its Id, Name and
 * Abbreviation attributes and its ImageUrl child ("" for what the node lacks).
 */
package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class Opponent implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String abbreviation;
    public String image_url;

    public Opponent(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        abbreviation = node.getAttributeWithName("Abbreviation");
        image_url = node.getTextForChild("ImageUrl");
    }
}
