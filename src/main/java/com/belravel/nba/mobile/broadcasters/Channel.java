/*
 * Reads one channel's ImageUrl and URL child text and its Name attribute from a node.
 */
package com.belravel.nba.mobile.broadcasters;

import com.belravel.common.android.xml.Node;

public class Channel {
    public String URL;
    public String imageUrl;
    public String name;

    public String Id;

    public Channel(Node node){
        imageUrl = node.getTextForChild("ImageUrl");
        URL = node.getTextForChild("URL");
        name = node.getAttributeWithName("Name");
    }
}
