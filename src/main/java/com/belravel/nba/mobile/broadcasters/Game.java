/*
 * Builds one game's channel list from its Channel children, in document order, and parses the
 * game's Id attribute as an integer.
 */
package com.belravel.nba.mobile.broadcasters;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Game {
    private String Iso;

    public Date LocalTimestamp;

    private final List<Channel> channelList;
    private int gameID;

    public List<Channel> getChannelList() {
        return channelList;
    }

    public int getGameID() {
        return gameID;
    }

    public Game(Node node) {
        channelList = new ArrayList<Channel>();

        for (Node channelNode : node.getChildrenWithName("Channel")) {
            channelList.add(new Channel(channelNode));
        }

        // A missing or non-numeric Id is caught and printed, which leaves gameID at 0, so a lookup
        // for id 0 can match such a game.
        try{
            gameID = Integer.parseInt(node.getAttributeWithName("Id"));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
