/*
 * Defines a sealed set of analytics event types, each of which fixes its own event name through
 * the base constructor and flattens its fields into a map of string keys and string values.
 * Callers build a subclass instance, read eventName, and call toMap to get the parameters. Numbers
 * and booleans become their decimal or "true"/"false" text, so every map holds only strings.
 * Because the base is sealed, a when over AnalyticsEvent can be checked as exhaustive against
 * these subclasses.
 */
package analytics4

/**
 * eventName is supplied only by each subclass's super call, so an instance's name is fixed by its
 * type and cannot differ between two instances of the same subclass.
 */
sealed class AnalyticsEvent(val eventName: String) {
    /**
     * The base signature allows null, but every override here narrows the return type to a
     * non-null HashMap. Code holding a concrete subclass therefore gets a non-null map without a
     * null check.
     */
    abstract fun toMap(): HashMap<String, String>?

    data class GameEvent(val params: Map<String, String>, val gameId: String, val gameVersion: String) :
        AnalyticsEvent("mltech/native_event") {
        // A fresh map is built on each call, so changing the returned map does not affect the
        // event or later calls.
        override fun toMap(): HashMap<String, String> {
            val result = hashMapOf<String, String>()
            // Custom parameters are reported with a "pl_" prefix
            for ((key, value) in params) {
                result["pl_$key"] = value
            }
            // These keys are written after the loop, but they cannot collide with it, because
            // every custom key carries the prefix. For example, params of {"level" to "3",
            // "gameId" to "x"} yield "pl_level"="3", "pl_gameId"="x", and this event's own gameId
            // and gameVersion.
            result["gameId"] = gameId
            result["gameVersion"] = gameVersion
            return result
        }
    }

    data class RegisterUser(val gameUserId: String, val gameId: String, val gameVersion: String) :
        AnalyticsEvent("mltech/register_user") {
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "gameUserId" to gameUserId,
                "gameId" to gameId,
                "gameVersion" to gameVersion,
            )
    }

    data class GameErrorEvent(
        val errorCode: Int,
        val errorMessage: String,
        val exception: Throwable,
        val gameId: String,
        val gameVersion: String,
    ) : AnalyticsEvent("mltech/error_msg") {
        /**
         * The message is trimmed of surrounding whitespace before reporting. The exception is
         * reduced to Throwable.toString, which is the class name followed by the message, so no
         * stack trace reaches the map.
         */
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "errorCode" to errorCode.toString(),
                "errorMessage" to errorMessage.trim().toString(),
                "exception" to exception.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion,
            )
    }

    /**
     * Unlike most events here, this one carries only the game id and no version.
     */
    data class EnginStartEvent(val gameId: String) : AnalyticsEvent("mltech/engin_start_msg") {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "gameId" to gameId,
        )
    }

    data class GameDownloadEvent(
        val isUpdate: Boolean,
        val isPatch: Boolean,
        val downloadDuration: Int,
        val gameId: String,
        val gameVersion: String,
        val appId: String,
    ) : AnalyticsEvent("mltech/download_msg") {
        /**
         * The downloadDuration field is reported under the key "downloadTime", so anything reading
         * the map must use that key rather than the property name.
         */
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "isPatch" to isPatch.toString(),
                "downloadTime" to downloadDuration.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion,
                "appId" to appId
            )
    }

    data class DownloadExpReportEvent(
        val downloadUrl: String,
        val gamePackageId: String,
        val gameVersion: String,
        val report: String,
    ) : AnalyticsEvent("mltech/download_exp_report") {
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "downloadUrl" to downloadUrl,
                "gamePackageId" to gamePackageId,
                "gameVersion" to gameVersion,
                "report" to report,
            )
    }

    /**
     * The fields and map keys match GameExtractEvent exactly, so the two events can be told apart
     * only by eventName.
     */
    data class GamePackageDownloadEvent(
        val isUpdate: Boolean,
        val isPatch: Boolean,
        val timeCost: Int,
        val gamePackageId: String,
        val gameVersion: String,
        val source: String,
    ) : AnalyticsEvent("mltech/package_download_msg") {
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "isPatch" to isPatch.toString(),
                "timeCost" to timeCost.toString(),
                "gamePackageId" to gamePackageId,
                "gameVersion" to gameVersion,
                "source" to source,
            )
    }

    data class GameExtractEvent(
        val isUpdate: Boolean,
        val isPatch: Boolean,
        val timeCost: Int,
        val gamePackageId: String,
        val gameVersion: String,
        val source: String,
    ) : AnalyticsEvent("mltech/package_extract_msg") {
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "isPatch" to isPatch.toString(),
                "timeCost" to timeCost.toString(),
                "gamePackageId" to gamePackageId,
                "gameVersion" to gameVersion,
                "source" to source,
            )
    }

    /**
     * The primary constructor is private. Outside code builds this event through the four-argument
     * constructor below, which sets extra to null.
     */
    data class GameStatusEvent private constructor(
        val status: String,
        val message: String,
        val extra: String?,
        val gameId: String,
        val gameVersion: String,
    ) : AnalyticsEvent(
            "mltech/status_msg",
        ) {
        constructor(status: String, message: String, gameId: String, gameVersion: String) :
            this(status, message, null, gameId, gameVersion)

        /**
         * A null extra is written as the text "null" by Kotlin's nullable toString, so the key is
         * always present rather than left out.
         */
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "status" to status,
                "message" to message,
                "extra" to extra.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion,
            )
    }

    data class GameCloseEvent(val gameId: String, val gameVersion: String) : AnalyticsEvent("mltech/game_close") {
        override fun toMap(): HashMap<String, String> =
            hashMapOf(
                "gameId" to gameId,
                "gameVersion" to gameVersion,
            )
    }

    /**
     * Both timings are written as plain integer text with no unit attached. Their meaning depends
     * on whatever values the caller passes in.
     */
    data class GameLaunchEvent(val loadTime: Int, val waitTime: Int, val gameId: String, val gameVersion: String, val appId: String) :
        AnalyticsEvent("mltech/load_msg") {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "loadTime" to loadTime.toString(),
            "waitTime" to waitTime.toString(),
            "gameId" to gameId,
            "gameVersion" to gameVersion,
            "appId" to appId,
        )
    }

    data class GameLoadingEvent(val gameId: String, val gameVersion: String) : AnalyticsEvent("mltech/game_loading_msg") {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "gameId" to gameId,
            "gameVersion" to gameVersion,
        )
    }

    data class GameInitEvent(val timeCost: Int, val gameId: String, val gameVersion: String) : AnalyticsEvent(
        "mltech/game_init_msg",
    ) {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "timeCost" to timeCost.toString(),
            "gameId" to gameId,
            "gameVersion" to gameVersion,
        )
    }

    data class PageFinishEvent(val timeCost: Int, val url: String, val gameId: String, val gameVersion: String) : AnalyticsEvent(
        "mltech/page_finish_msg",
    ) {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "timeCost" to timeCost.toString(),
            "url" to url,
            "gameId" to gameId,
            "gameVersion" to gameVersion,
        )
    }

    data class PageStartEvent(val url: String, val gameId: String, val gameVersion: String) : AnalyticsEvent("mltech/page_start_msg") {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "url" to url,
            "gameId" to gameId,
            "gameVersion" to gameVersion,
        )
    }

    /**
     * The class name differs from its event name, "mltech/page_open_msg". isSafe is reported as
     * "true" or "false", alongside the remote url and the local path.
     */
    data class StartLoadEvent(val url: String, val localPath: String, val isSafe: Boolean, val gameId: String, val gameVersion: String) :
        AnalyticsEvent(
            "mltech/page_open_msg",
        ) {
        override fun toMap(): HashMap<String, String> = hashMapOf(
            "url" to url,
            "localPath" to localPath,
            "isSafe" to isSafe.toString(),
            "gameId" to gameId,
            "gameVersion" to gameVersion,
        )
    }
}
