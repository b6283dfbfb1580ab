package analytics

import app.navigation3.DataStore
import module.lifecycle.ModuleLifecycle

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
}
