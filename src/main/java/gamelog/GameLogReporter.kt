package gamelog

import analytics.Analytics

/**
 * Reports the stages of loading an H5 game (enter, open, loading, success, error, cancel) to the
 * analytics service and writes each report to the game log. [hashKey] tells the reports of one
 * game screen apart; [isExiting] is 1 when the screen's view was already gone.
 */
object GameLogReporter {

    private const val EVENT = "/cydanix/game/action/h5_game_state"

    fun reportEvent(
        gameId: String,
        hashKey: String,
        state: String,
        isExiting: Int,
        errorCode: Int? = null,
        error: String? = null,
        duration: Long? = null
    ) {
        val params = HashMap<String, Any?>()
        params["game_id"] = gameId
        params["hash_key"] = hashKey
        params["state"] = state
        params["is_exiting"] = isExiting
        // Optional values are left out rather than sent empty.
        errorCode?.let { params["error_code"] = it }
        error?.let { params["error"] = it }
        duration?.let { params["duration"] = it }
        DefaultGameLogger.logMessage("reportEvent: $params", true)
        Analytics.tracker.track(EVENT, params)
    }
}
