package com.belravel.nba.mobile.scores.data;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.GameEvent;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * One game of a scores card, read from a Game element:
 * {@code <Game Id="" State="PREVIEW|CURRENT|FINAL" GameState="" Clock="" DateTime="ISO-8601" TBA="false" TBAText="">}
 * with children HomeTeam/AwayTeam (attributes Name, LogoId, Score) and Events/Event (see GameEvent).
 */
public class Game implements Serializable {

    public enum GameState {
        PREVIEW, FINAL, CURRENT;

        /** Unknown or missing states count as PREVIEW. */
        public static GameState fromString(String value) {
            for (GameState state : values()) {
                if (state.name().equalsIgnoreCase(value.trim())) {
                    return state;
                }
            }
            return PREVIEW;
        }
    }


    public String game_id;
    public String dayHeading;
    public boolean isDefault;
    public BoxScoreData.Team home_team;
    public BoxScoreData.Team away_team;
    public GameState state;
    /** The state as text for display, e.g. "FT". */
    public String gameState;
    public String clock;
    public String date_formatted = "";
    public boolean isTBA;
    public String tBAText;
    public ArrayList<GameEvent> gameEvents = new ArrayList<>();
    /** Whether the goal timeline is open; changed by the card. */
    public boolean isExpanded;

    public Game(Node node) {
        game_id = node.getAttributeWithName("Id");
        state = GameState.fromString(node.getAttributeWithName("State"));
        gameState = node.getAttributeWithName("GameState");
        clock = node.getAttributeWithName("Clock");
        isTBA = node.getBooleanAttributeWithName("TBA");
        tBAText = node.getAttributeWithName("TBAText");
        home_team = new BoxScoreData.Team(node.getChildWithName("HomeTeam"));
        away_team = new BoxScoreData.Team(node.getChildWithName("AwayTeam"));
        String dateTime = node.getAttributeWithName("DateTime");
        if (!dateTime.isEmpty()) {
            try {
                date_formatted = DateFormatter.formatDate(DateFormatter.parseIso8601(dateTime),
                        DateFormatter.DATE_FORMATTER_DOW_NO_TIME_WITH_YEAR_FA);
            } catch (ParseException e) {
                date_formatted = dateTime;
            }
        }
        for (Node event : node.getChildWithName("Events").getChildrenWithName("Event")) {
            gameEvents.add(new GameEvent(event));
        }
    }
}
