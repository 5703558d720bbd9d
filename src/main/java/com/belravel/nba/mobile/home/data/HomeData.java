package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.io.Serializable;

/**
 * What the home screen shows, read from the home feed's root element:
 * {@code <Home><Headline Title="..."><BoxScore .../></Headline></Home>}.
 */
public class HomeData implements Serializable {

    /** The headline match, or null when the feed names none. */
    public BoxScoreData headline;
    /** The text shown under the headline (may be empty). */
    public String headlineTitle;

    public HomeData(Node node) {
        Node headlineNode = node.getChildWithName("Headline");
        headlineTitle = headlineNode.getAttributeWithName("Title");
        if (headlineNode.hasChildWithName("BoxScore")) {
            headline = new BoxScoreData(headlineNode.getChildWithName("BoxScore"));
        }
    }
}
