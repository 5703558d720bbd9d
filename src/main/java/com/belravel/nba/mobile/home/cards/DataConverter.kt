/*
 * Turns a card's response into a flat list of row items, chosen by Card.ContentType. The Node
 * overload parses the XML with the matching data class. It then either adds each element of a
 * collection as its own item or adds one aggregate object. The generic overload passes
 * already-built SSO data straight through. Both return a fresh list, and for a content type they
 * do not handle they log a warning and return the list empty.
 */
package com.belravel.nba.mobile.home.cards

import android.util.Log

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.calendar.events.EventsData
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData
import com.belravel.nba.mobile.home.data.PlayerGameStats
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.home.data.ScheduleGameList
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.media.data.MediaData
import com.belravel.nba.mobile.media.data.MediaGroup
import com.belravel.nba.mobile.schedule.data.GameSection
import com.belravel.nba.mobile.schedule.data.ScheduleData
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.schedule.data.Team
import com.belravel.nba.mobile.scores.data.Day
import com.belravel.nba.mobile.scores.data.Game
import com.belravel.nba.mobile.scores.data.ScoresData
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.statistics.team.data.TeamData

class DataConverter {

    fun flattenResponse(responseNode: Node, contentType: Card.ContentType): List<Any> {
        val convertedData: MutableList<Any> = mutableListOf()

        // Media, GameSchedule, GameScores, Roster, Events, TeamStatsLeaders and both injury types
        // yield one item per element. Every other branch yields a single parsed object.
        when (contentType) {
            Card.ContentType.Media -> {
                // Each group's items are added directly, so the grouping itself does not appear in
                // the result.
                MediaData(responseNode).forEach { mediaGroup: MediaGroup ->
                    convertedData.addAll(mediaGroup)
                }
            }
            Card.ContentType.GameSchedule -> {
                val schedule = ScheduleData(responseNode)
                // Each game is enriched before it is added. It gets a Team parsed from the
                // response's top-level Team child, the heading of its section, and a flag for
                // whether it is the schedule's default game.
                schedule.forEach { gameSection: GameSection ->
                    gameSection.forEach { scheduleGame: ScheduleGame ->
                        scheduleGame.team = Team(responseNode.getChildWithName("Team"))
                        scheduleGame.gameSectionHeading = gameSection.heading

                        // The flag comes from id equality: if defaultGameId is 42, only the game
                        // with id 42 is true. When no id matches, no game is flagged.
                        scheduleGame.isDefault = scheduleGame.id == schedule.defaultGameId

                        convertedData.add(scheduleGame)
                    }
                }
            }
            Card.ContentType.GameScores -> {
                val scoresData = ScoresData(responseNode)
                scoresData.forEach { day: Day ->
                    day.forEach { game: Game ->
                        game.dayHeading = day.name

                        // Follows the same default-game rule as the schedule but compares game_id,
                        // after copying the day name onto each game as its heading.
                        game.isDefault = game.game_id == scoresData.defaultGameId

                        convertedData.add(game)
                    }
                }
            }
            Card.ContentType.GameBox -> {
                convertedData.add(BoxScoreData(responseNode))
            }
            Card.ContentType.GameStats -> {
                convertedData.add(PlayerGameStats(responseNode))
            }
            Card.ContentType.Roster -> {
                // Only RosterData's players list is used, and each player becomes its own item.
                RosterData(responseNode).players.forEach { data: StatisticsPlayer ->
                    convertedData.add(data)
                }
            }
            Card.ContentType.ScheduleList -> {
                convertedData.add(ScheduleGameList(responseNode))
            }
            Card.ContentType.TeamStats -> {
                convertedData.add(TeamData(responseNode))
            }
            Card.ContentType.GameShots -> {
                convertedData.add(ShotTrackerData(responseNode, ""))
            }
            Card.ContentType.TopCategory -> {
                convertedData.add(TopCategoriesCardItems(responseNode))
            }
            Card.ContentType.PlayerStats -> {
                convertedData.add(PlayerData(responseNode))
            }
            Card.ContentType.Events -> {
                EventsData(responseNode).forEach { event ->
                    convertedData.add(event)
                }
            }
            Card.ContentType.TeamStatsLeaders -> {
                // TeamData is parsed here as well, but only its categories become items. TeamStats
                // and Views add the whole TeamData instead.
                TeamData(responseNode).categories.forEach { category ->
                    convertedData.add(category)
                }
            }
            Card.ContentType.PlayerInjuries -> {
                // Injury rows are read straight from the Injuries/Injury child nodes with no
                // wrapping data object. TeamInjuries below does exactly the same.
                responseNode.getChildWithName("Injuries").getChildrenWithName("Injury").forEach { it ->
                    convertedData.add(InjuryPlayer(it))
                }
            }
            Card.ContentType.TeamInjuries -> {
                responseNode.getChildWithName("Injuries").getChildrenWithName("Injury").forEach { it ->
                    convertedData.add(InjuryPlayer(it))
                }
            }
            Card.ContentType.GameFlow -> {
                convertedData.add(GameFlowData(responseNode))
            }
            Card.ContentType.Views -> {
                convertedData.add(TeamData(responseNode))
            }
            else -> {
                // An unhandled type logs a warning instead of throwing, so the caller receives an
                // empty list.
                Log.w("DataConverter", "Cannot convert data for unknown contentType:$contentType")
            }
        }
        return convertedData
    }

    /**
     * Accepts any non-null value. For SSOProfile and SSOForm, the value itself becomes the single
     * item, unconverted.
     */
    fun <T: Any> flattenResponse(data: T, contentType: Card.ContentType): List<Any> {
        val convertedData: MutableList<Any> = mutableListOf()

        when (contentType) {
            Card.ContentType.SSOProfile -> {
                convertedData.add(data)
            }
            Card.ContentType.SSOForm -> {
                convertedData.add(data)
            }
            else -> {
                Log.w("DataConverter", "Cannot convert data for unknown contentType:$contentType")
            }
        }
        return convertedData
    }
}
