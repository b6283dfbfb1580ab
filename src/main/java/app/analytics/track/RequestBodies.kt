package app.analytics.track

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Builds JSON request bodies for the profile update endpoints.
 */
object RequestBodies {

    /**
     * The map as one JSON object, each key with its value; a null value is sent as JSON null.
     */
    fun convertRequest2Json(params: Map<String, String?>): RequestBody {
        val json = JSONObject()
        for ((key, value) in params) {
            json.put(key, value ?: JSONObject.NULL)
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
    }
}
