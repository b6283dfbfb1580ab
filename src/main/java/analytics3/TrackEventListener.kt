/*
 * Receives the name and properties of each event the tracker sends.
 */
package analytics3

import org.json.JSONObject

interface TrackEventListener {
    fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean
}
