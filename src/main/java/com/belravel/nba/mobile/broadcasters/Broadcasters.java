/*
 * Parses each Game child of a broadcasters node into a Game, keeping them in document order in a
 * list that is built once at construction.
 */
package com.belravel.nba.mobile.broadcasters;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

public class Broadcasters {
    private final List<Game> gameList;

    public List<Game> getGameList() {
        return gameList;
    }

    public Broadcasters(Node node) {
        gameList = new ArrayList<Game>();

        for (Node gameNode : node.getChildrenWithName("Game")) {
            gameList.add(new Game(gameNode));
        }
    }

}
