/*
 * Holds venue and market fields; the constructor reads nothing from the node, so every field keeps
 * its Java default.
 */
package com.belravel.nba.mobile.broadcasters;

import com.belravel.common.android.xml.Node;

import java.util.Date;

public class YinzNode {
    public String VenueStatus;
    public boolean InVenue;
    public String InHomeMarket;
    public String Ads;

    public Date Generated;

    public YinzNode(Node node) {
    }
}
