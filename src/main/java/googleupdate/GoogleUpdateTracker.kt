package googleupdate

import analytics.Analytics

/**
 * Reports the steps of the Google Play in-app update (the update info read, the update flow
 * started, the download finished, a button tapped) as analytics events.
 */
class GoogleUpdateTracker private constructor() {

    /** The update info that [from] read from Play. */
    fun trackUpdateInfo(
        from: String,
        availableVersionCode: String,
        updateAvailability: String,
        stalenessDays: String,
        updatePriority: String
    ) {
        Analytics.getTracker().track(
            "google_update/update_info",
            "from" to from,
            "available_version_code" to availableVersionCode,
            "update_availability" to updateAvailability,
            "staleness_days" to stalenessDays,
            "update_priority" to updatePriority
        )
    }

    /** An update flow of [updateType] ("immediate" / "flexible") started by [from]. */
    fun trackStart(from: String, updateType: String, highPriority: Boolean) {
        Analytics.getTracker().track(
            "google_update/start",
            "from" to from,
            "update_type" to updateType,
            "high_priority" to highPriority.toString()
        )
    }

    fun trackDownloadComplete(from: String) {
        Analytics.getTracker().track("google_update/download_complete", "from" to from)
    }

    fun trackClick(button: String) {
        Analytics.getTracker().track("google_update/click", "button" to button)
    }

    companion object {
        @JvmStatic
        val instance: GoogleUpdateTracker by lazy { GoogleUpdateTracker() }
    }
}
