/*
 * Splits a game broadcasters node into its Broadcasters list, Unavailable text and YinzNode, and
 * lets callers look up a game's channels by numeric id.
 */
package com.belravel.nba.mobile.broadcasters;

import com.belravel.common.android.xml.Node;

import java.util.List;

public class GameBroadcasters {

    private Broadcasters broadcasters;
    private String unavailable;
    private YinzNode yinzNode;

    public GameBroadcasters(Node node) {

        broadcasters = new Broadcasters(node.getChildWithName("Broadcasters"));
        unavailable = node.getTextForChild("Unavailable");
        yinzNode = new YinzNode(node.getChildWithName("YinzNode"));
    }

    public Broadcasters getBroadCasters() {
        return broadcasters;
    }

    /**
     * Returns the list of channels for a given game, or null if the game is not found.
     */
    public List<Channel> getChannelsForGame(int gameId){

        // Scans games in list order and returns the first one with a matching id, so a duplicate
        // id only ever yields the first game's channels.
        if(broadcasters != null && broadcasters.getGameList() != null ){
            for(Game game : broadcasters.getGameList())
                if((game.getGameID()) == gameId)
                    return game.getChannelList();
        }
        return null;
    }

}
