/*
 * Turns a card's content type and preset code into the integer item view type used by the home
 * recycler. getResolvedItemViewType reads the configured league through League.getLeague,
 * dispatches on the content type to one helper per type, and each helper matches the preset string
 * in a when expression that has a fallback value. Nothing is stored between calls, so a result
 * depends only on the arguments and the league string from Config. isCustomCarousel is a separate
 * predicate that the resolver does not call.
 */
package com.belravel.nba.mobile.home.recycler

import com.belravel.nba.mobile.home.cards.Card.ContentType
import com.belravel.nba.mobile.util.config.Config

object PresetItemViewResolver {

    /**
     * Returns 0 for any content type neither branch lists. The two branches differ in one type
     * each: under NBA, GameShots resolves through the shot tracker helper and GameScores falls to
     * 0; under every other league, including UNKNOWN, GameScores resolves to 2090 and GameShots
     * falls to 0.
     */
    fun getResolvedItemViewType(type: ContentType, preset: String, isCarousel:Boolean = false): Int {
        // League.getLeague reads Config on every call, so a change to the configured league string
        // changes later results.
        return when (League.getLeague()) {
            League.NBA -> {
                when (type) {
                    ContentType.GameSchedule -> getScheduleItemViewType(preset)
                    ContentType.GameStats -> getGameStatsItemViewType(preset)
                    ContentType.Media -> getMediaItemViewType(preset, isCarousel)
                    ContentType.GameBox -> getGameBoxItemViewType(preset)
                    ContentType.Roster -> getRosterItemViewType(preset)
                    ContentType.ScheduleList -> getScheduleListItemViewType(preset)
                    ContentType.TeamStats -> getTeamStatsItemViewType(preset)
                    ContentType.GameShots -> getShotTrackerItemViewType(preset)
                    ContentType.TopCategory -> getTopCategoriesItemViewType(preset)
                    ContentType.PlayerStats -> getPlayerStatsItemViewType(preset)
                    ContentType.Events -> getEventsItemViewType(preset)
                    ContentType.TeamStatsLeaders -> getTeamLeadersStatsItemViewType(preset)
                    ContentType.PlayerInjuries -> getInjuryReportItemViewType(preset)
                    ContentType.TeamInjuries -> getInjuryReportItemViewType(preset)
                    ContentType.GameFlow -> getGameFlowItemViewType(preset)
                    ContentType.Countdown -> getCountdownClockItemViewType(preset)
                    ContentType.SSOProfile -> getSSOProfileItemViewType(preset)
                    ContentType.SSOForm -> getSSOFormItemViewType(preset)
                    else -> 0
                }
            }
            else-> {
                // Every non-NBA league shares this one mapping; the league value is not consulted
                // again below.
                when (type) {
                    ContentType.GameSchedule -> getScheduleItemViewType(preset)
                    ContentType.GameStats -> getGameStatsItemViewType(preset)
                    ContentType.Media -> getMediaItemViewType(preset, isCarousel)
                    ContentType.GameBox -> getGameBoxItemViewType(preset)
                    ContentType.Roster -> getRosterItemViewType(preset)
                    ContentType.ScheduleList -> getScheduleListItemViewType(preset)
                    ContentType.TeamStats -> getTeamStatsItemViewType(preset)
                    ContentType.TopCategory -> getTopCategoriesItemViewType(preset)
                    ContentType.PlayerStats -> getPlayerStatsItemViewType(preset)
                    ContentType.Events -> getEventsItemViewType(preset)
                    ContentType.TeamStatsLeaders -> getTeamLeadersStatsItemViewType(preset)
                    ContentType.PlayerInjuries -> getInjuryReportItemViewType(preset)
                    ContentType.TeamInjuries -> getInjuryReportItemViewType(preset)
                    ContentType.GameFlow -> getGameFlowItemViewType(preset)
                    ContentType.Countdown -> getCountdownClockItemViewType(preset)
                    ContentType.SSOProfile -> getSSOProfileItemViewType(preset)
                    ContentType.SSOForm -> getSSOFormItemViewType(preset)
                    ContentType.GameScores -> getGameScoresItemViewType(preset)
                    else -> 0
                }
            }
        }
    }

    /**
     * isCarousel only matters for A14, so callers may pass true for any preset. For example,
     * ("A14", true) gives 2013, ("A14", false) gives 2005 and ("B7", either) gives 2013.
     */
    fun getMediaItemViewType(preset: String, isCarousel: Boolean): Int {
        // This check must run before the when, because the when alone would return 2005 for A14.
        if(isCarousel && preset == "A14"){
            // carousel view isn't required for all presets for media type
            return 2013
        }
        // Across all the helpers in this object, each listed preset gets its own number, except
        // carousel A14 sharing 2013 with B7. An unlisted preset such as "Z1" gets 2006, the same
        // value as A15.
        val viewType = when (preset) {
            "A1" -> 2000
            "A2" -> 2001
            "A4" -> 2002
            "A10" -> 2003
            "A13" -> 2004
            "A14" -> 2005
            "A15" -> 2006
            "A16" -> 2007
            "A24" -> 2008
            "B1" -> 2009
            "B2" -> 2010
            "B4" -> 2011
            "B6" -> 2012
            "B7" -> 2013
            "B8" -> 2014
            "B9" -> 2015
            "C1" -> 2016
            "C2" -> 2017
            "C3" -> 2018
            "C4" -> 2019
            "C5" -> 2020
            "C7" -> 2021
            "B10" -> 2022
            "B12" -> 2023
            "B13" -> 2024
            "B14" -> 2025
            "B15" -> 2026
            "B16" -> 2027
            "B17" -> 2028
            "B23" -> 2030
            "B24" -> 2031
            "B26" -> 2032
            "C8" -> 3043
            "B18" -> 3044

            "NFL_A1" -> 3031
            "NFL_A2" -> 3032
            "NFL_A3" -> 3033
            "NFL_A5" -> 3035
            "NFL_A6" -> 3036
            else -> 2006
        }
        return viewType
    }

    /**
     * F10T and F23T resolve here, while F10 and F23 without the T go to the shot tracker helper.
     * Any unlisted preset gets 2062, the same as F4.
     */
    private fun getTeamStatsItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "E7T" -> 2055
            "F11" -> 2063
            "F4" -> 2062
            "G32T" -> 2045
            "F23T" -> 2066
            "F10T" -> 2065
            else -> 2062
        }
        return viewType
    }

    /**
     * F6B is the only preset that yields anything other than 2068.
     */
    private fun getTopCategoriesItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F6" -> 2068
            "F6B" -> 2069
            else -> 2068
        }
        return viewType
    }

    /**
     * Returns 2051 for every preset, because the G51 branch and the fallback agree. PlayerInjuries
     * and TeamInjuries both land here.
     */
    private fun getInjuryReportItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "G51" -> 2051
            else -> 2051
        }
        return viewType
    }

    /**
     * Only F5B changes the result, to 2073; everything else gets 2072.
     */
    private fun getTeamLeadersStatsItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F5" -> 2072
            "F5B" -> 2073
            else -> 2072
        }
        return viewType
    }

    /**
     * The fallback 2074 equals the H3 value, so an unknown events preset renders like H3.
     */
    private fun getEventsItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "H1" -> 2075
            "H2" -> 2076
            "H3" -> 2074
            "H7" -> 2077
            else -> 2074
        }
        return viewType
    }

    /**
     * Unknown presets share 2070 with F8, not with F12, which is listed first.
     */
    private fun getPlayerStatsItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F12" -> 2071
            "F8" -> 2070
            "F3" -> 2078
            "F13" -> 2079
            "F17" -> 2084
            else -> 2070
        }
        return viewType
    }

    /**
     * H10 is listed here under schedules and gives 2041. Unknown presets get 2034, as D1 does.
     */
    private fun getScheduleItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "D1" -> 2034
            "D12" -> 2038
            "D2" -> 2035
            "D21" -> 2036
            "D14" -> 2040
            "H10" -> 2041
            else -> 2034
        }

        return viewType
    }

    /**
     * D1B resolves here to 2085, while plain D1 resolves in the schedule helper. The fallback is
     * 2043, the G28 value.
     */
    private fun getGameBoxItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "B22" -> 2029
            "D13" -> 2039
            "D1B" -> 2085
            "D10" -> 2042
            "D11" -> 2037
            "E1" -> 2047
            "E2" -> 2046
            "E6" -> 2056
            "E7" -> 2054
            "E8" -> 2052
            "F25" -> 2053
            "G28" -> 2043
            "G30" -> 2049
            "G32" -> 2044
            "G50" -> 2050
            else -> 2043
        }

        return viewType
    }

    /**
     * Returns 2048 whatever preset is passed.
     */
    private fun getGameStatsItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F22" -> 2048
            else -> 2048
        }

        return viewType
    }

    /**
     * Returns 2061 whatever preset is passed.
     */
    private fun getScheduleListItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F9" -> 2061
            else -> 2061
        }

        return viewType
    }

    /**
     * F71 is matched as its own string and does not fall into F7. Unknown presets get 2057, the
     * same as F2.
     */
    private fun getRosterItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F2" -> 2057
            "F7" -> 2058
            "F71" -> 2059
            "F35" -> 2086
            else -> 2057
        }

        return viewType
    }

    /**
     * Returns 2080 whatever preset is passed.
     */
    private fun getGameFlowItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "G21" -> 2080
            else -> 2080
        }

        return viewType
    }

    /**
     * Reached only when the league is NBA, since only that branch maps GameShots.
     */
    private fun getShotTrackerItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "F10" -> 2064
            "F23" -> 2067
            "G20" -> 2081
            else -> 2064
        }

        return viewType
    }

    /**
     * Returns 2083 whatever preset is passed.
     */
    private fun getCountdownClockItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "E23" -> 2083
            else -> 2083
        }

        return viewType
    }


    /**
     * Public and returns 2090 for any preset. Through the resolver it is reached only outside the
     * NBA branch.
     */
    fun getGameScoresItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "D9" -> 2090
            else -> 2090
        }
        return viewType
    }

    /**
     * Returns 3001 whatever preset is passed; the SSO form helper below likewise always returns
     * 3002.
     */
    private fun getSSOProfileItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "H15" -> 3001
            else -> 3001
        }
        return viewType
    }

    private fun getSSOFormItemViewType(preset: String): Int {
        val viewType = when (preset) {
            "H16" -> 3002
            else -> 3002
        }
        return viewType
    }

    /**
     * The resolver only checks for NBA, so the other constants, including UNKNOWN, currently all
     * select the same branch.
     */
    enum class League {
        NBA,
        NFL,
        IOC,
        MLS,
        LFP,
        FA,
        UNKNOWN;
        companion object {
            /**
             * The match is exact and case-sensitive: "nba" or any unlisted value returns UNKNOWN.
             */
            fun getLeague(): League {
                when (Config.getLeague()) {
                    "NBA" -> return NBA
                    "NFL" -> return NFL
                    "IOC" -> return IOC
                    "MLS" -> return MLS
                    "LFP" -> return LFP
                    "FA" -> return FA
                }
                return UNKNOWN
            }

        }
    }

    /**
     * Returns true for every content type except Media, GameSchedule and Events, so types with no
     * view type mapping, which resolve to 0, also count as custom carousels.
     */
    fun isCustomCarousel(contentType: ContentType): Boolean {
        return contentType != ContentType.Media && contentType != ContentType.GameSchedule && contentType != ContentType.Events
    }
}
