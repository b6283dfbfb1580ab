/*
 * Contract for an analytics backend that is also a ModuleLifecycle: it tracks clicks, screens and
 * fragments, edits a DataStore, and handles login, the server URL and an event listener.
 */
package analytics3

import androidx.fragment.app.Fragment
import app.navigation3.DataStore
import module.lifecycle.ModuleLifecycle

interface AnalyticsTracker : ModuleLifecycle {

    fun updateDataStore(notify: Boolean = true, init: DataStore.() -> Unit)
    fun trackAppClick(screenName: String, elementContent: String)
    fun trackScreen(screenName: String) //View Screen
    fun trackFragment(fragment: Fragment)
    fun setTrackEventListener(listener: TrackEventListener?)
    fun setServerUrl2(url: String)
    fun login(memberId: String?)
}
