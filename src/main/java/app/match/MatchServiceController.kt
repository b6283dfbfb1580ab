/*
 * Shared flags for matching. start clears the stopped flag and posts an IdleState event. stop sets
 * the flag and navigates to the stop route.
 */
package app.match

import app.event.EventBusHelper
import app.router2.Router
import app.state.IdleState

object MatchServiceController {

    @JvmField
    var matchStopped = false
    @JvmField
    var matchPaused = false

    fun start() {
        matchStopped = false
        EventBusHelper.post2(IdleState())
    }

    /**
     * 结束匹配
     */
    fun stop() {
        matchStopped = true
        Router.navigate("/live/match_service/stop")
    }

    /**
     * Only sets the flag, with no event or navigation.
     */
    fun pause() {
        matchPaused = true
    }

    fun resume() {
        matchPaused = false
    }
}
