package analytics4

import android.content.Context
import analytics2.AnalyticsTracker

/**
 * The game SDK's event reporter: one per process, made or re-pointed by [forContext] with the
 * app and game it reports for. Each [AnalyticsEvent] becomes an [EventTracker] payload (device
 * fields, sampling) with the app id, game id, user id, region and language as basic data and the
 * event's own map as custom data, and is sent through the app's analytics tracker under the
 * event's name. An event that the sampling drops is not sent.
 */
class GuideTask private constructor(context: Context) {
    private val context: Context = context.applicationContext
    var appId: String = ""
        private set
    var gameId: String = ""
        private set
    private var userId: String = ""
    private var region: String = ""
    private var language: String = ""

    fun setUserId(userId: String): GuideTask {
        this.userId = userId
        return this
    }

    fun setRegionAndLanguage(region: String?, language: String?): GuideTask {
        this.region = region.orEmpty()
        this.language = language.orEmpty()
        return this
    }

    /**
     * Sends the event; [basicsData] and [customData] add to the fixed basic data and the event's
     * map. [onResult] gets true when it was sent, false when the sampling dropped it, or the failure.
     */
    fun track(
        event: AnalyticsEvent,
        basicsData: HashMap<String, String>? = null,
        customData: HashMap<String, String>? = null,
        onResult: ((Result<Boolean>) -> Unit)? = null
    ) {
        val result = runCatching {
            val basics = hashMapOf(
                "appId" to appId,
                "gameId" to gameId,
                "userId" to userId,
                "region" to region,
                "language" to language
            )
            basicsData?.let { basics.putAll(it) }
            val custom = event.toMap() ?: hashMapOf()
            customData?.let { custom.putAll(it) }
            val payload = EventTracker.getInstance(context)
                .buildEventPayload(event.eventName, basics, custom)
            if (payload != null) {
                AnalyticsTracker.trackEvent(event.eventName) {
                    put("payload", payload)
                }
            }
            payload != null
        }
        onResult?.invoke(result)
    }

    companion object {
        @Volatile
        private var instance: GuideTask? = null

        /** The reporter, or null before the first [forContext]. */
        @JvmStatic
        fun getInstance(): GuideTask? = instance

        /** Makes the reporter on the first call; every call points it at [appId] and [gameId]. */
        @JvmStatic
        fun forContext(context: Context, appId: String, gameId: String): GuideTask {
            val task = instance ?: synchronized(this) {
                instance ?: GuideTask(context).also { instance = it }
            }
            task.appId = appId
            task.gameId = gameId
            return task
        }
    }
}
