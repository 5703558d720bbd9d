package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;
import com.belravel.fa.wol.R;

import java.io.Serializable;

/**
 * A goal or card on a game's timeline, read from an Event element:
 * {@code <Event Time="23'" Home="true" Player="" Type="Goal|OwnGoal|Penalty|YellowCard|RedCard"/>}.
 */
public class GameEvent implements Serializable {

    public enum Type {
        GOAL, OWN_GOAL, PENALTY, YELLOW_CARD, RED_CARD;

        /** "YellowCard", "yellow_card" and "YELLOW CARD" all name YELLOW_CARD; unknown names give GOAL. */
        public static Type fromString(String value) {
            String key = value.replaceAll("[^A-Za-z]", "");
            for (Type type : values()) {
                if (type.name().replace("_", "").equalsIgnoreCase(key)) {
                    return type;
                }
            }
            return GOAL;
        }
    }

    public String time;
    public boolean isHome;
    public String playerName;
    public Type type;

    public GameEvent(Node node) {
        time = node.getAttributeWithName("Time");
        isHome = node.getBooleanAttributeWithName("Home");
        playerName = node.getAttributeWithName("Player");
        type = Type.fromString(node.getAttributeWithName("Type"));
    }

    /** The timeline icon for an event type. */
    public static int getDrawableIdFromType(Type type) {
        switch (type) {
            case YELLOW_CARD:
                return R.drawable.icon_event_yellow_card;
            case RED_CARD:
                return R.drawable.icon_event_red_card;
            case OWN_GOAL:
                return R.drawable.icon_event_own_goal;
            default:
                return R.drawable.icon_event_goal;
        }
    }
}
