/*
 * Turns Kaltura player state changes and playhead updates into video progress actions (begin, 25,
 * 50, 75 and 100 percent) and reports them to the current analytics session, tagged with the major
 * and minor resource strings. Both entry points choose an action and hand it to
 * registerAnalyticsAction. That method drops an action equal to the last one sent, so each
 * milestone is reported once while playback stays in its band.
 */
package com.belravel.nba.mobile.video.kaltura

import com.kaltura.playersdk.PlayerViewController
import com.kaltura.playersdk.events.KPlayerState
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsManager

class KalturaAnalyticsmanager(val player: PlayerViewController, val analyticsMajorRes: String, val analyticsMinorRes: String) {

    /**
     * The last action sent, or null if none has been sent yet.
     */
    private var lastAction: AnalyticsAction.ActionType? = null

    fun playStateChangedEvent(state: KPlayerState) {
        when (state) {
            KPlayerState.READY -> {
                registerAnalyticsAction(AnalyticsAction.ActionType.VOD_BEGIN)
            }
            KPlayerState.PLAYING -> {
                registerAnalyticsAction(getActionType(player))
            }
            KPlayerState.ENDED -> {
                registerAnalyticsAction(AnalyticsAction.ActionType.VOD_100)
            }
            else -> {
            }
        }
    }

    fun playHeadUpdated(milis: Long) {
        registerAnalyticsAction(getActionType(player))
    }

    /**
     * The percentage is position times 100 divided by duration. For example, 30000 of 120000 gives
     * 25, which maps to VOD_BEGIN. While the duration is still unknown (0) it counts as 0 percent.
     */
    private fun getActionType(player: PlayerViewController) =
        getActionTypeFromPercent(if (player.mediaControl.duration == 0) 0
            else ((player.mediaControl.currentPosition * 100) / player.mediaControl.duration).toInt())

    /**
     * The thresholds are strict: 50 gives VOD_25 and 51 gives VOD_50, and only exactly 100 counts
     * as completion.
     */
    private fun getActionTypeFromPercent(percent: Int) =
        when {
            percent == 100 -> {
                AnalyticsAction.ActionType.VOD_100
            }
            percent > 75 -> {
                AnalyticsAction.ActionType.VOD_75

            }
            percent > 50 -> {
                AnalyticsAction.ActionType.VOD_50
            }
            percent > 25 -> {
                AnalyticsAction.ActionType.VOD_25
            }
            else -> {
                AnalyticsAction.ActionType.VOD_BEGIN
            }
        }


    private fun registerAnalyticsAction(type: AnalyticsAction.ActionType) {

        // Playhead updates within one band return here, so the same milestone is not sent twice in
        // a row.
        if (lastAction == type) {
            return
        }

        // A replay still reports again, as it starts in another band than completion.
        lastAction = type

        // lastAction is updated even when there is no session, so a milestone skipped here is not
        // retried.
        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerAction(
                AnalyticsManager.currentSession.getEvent(
                    type,
                    analyticsMajorRes,
                    analyticsMinorRes,
                    null,
                    null
                )
            )
        }
    }

}
