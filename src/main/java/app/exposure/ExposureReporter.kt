/*
 * Wraps a single exposure record into a JSON array and posts it through ExposureApi, ignoring the
 * response.
 */
package app.exposure

import app.client.NetworkManager
import org.json.JSONArray
import org.json.JSONObject

object ExposureReporter {
    suspend fun reportExposure(jsonObject: JSONObject) {
        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)

        val jsonString = jsonArray.toString()
        val api = NetworkManager.createService(ExposureApi::class.java)
        // No try/catch here, so any exception from the request reaches the caller of this suspend
        // function.
        api.reportExposure(jsonString)
    }
}
