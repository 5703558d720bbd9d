/*
 * The game statistics a caller attaches to a calendar event record (GameEventCombinedData).
 */
package com.belravel.nba.mobile.gamestats.schedule.data;

import java.io.Serializable;

public class ScheduleGameStats implements Serializable {

    private static final long serialVersionUID = 1L;
}
