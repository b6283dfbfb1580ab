package analytics

import app.navigation3.DataStore
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

interface AnalyticsApi : ModuleLifecycle {
    fun dataStore(): DataStore
    /**
     * init receives the store to change; notify defaults to true.
     */
    fun updateDataStore(notify: Boolean = true, init: (DataStore) -> Unit)
    fun trackAppStart()
    fun trackAppEnd()
    fun login(memberId: String?)
    fun logout()

    /** Sends one event; the name the callers use for [handleEvent]. */
    fun trackEvent(event: BaseEvent?) = handleEvent(event)

    /** The same as [trackEvent]. */
    fun track(event: BaseEvent?) = handleEvent(event)
}
