package app.util7

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    /** A Long (durations in ms) as an Int, clamped to the Int range. */
    fun toSafeInt(value: Long): Int = value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

    /** The object's entries as a map (nested objects and arrays converted too); null on failure. */
    fun jsonToMap(json: JSONObject?): Map<String, Any?>? {
        json ?: return null
        return try {
            val map = LinkedHashMap<String, Any?>()
            for (key in json.keys()) {
                map[key] = convert(json.opt(key))
            }
            map
        } catch (e: Exception) {
            null
        }
    }

    private fun convert(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { convert(value.opt(it)) }
        else -> value
    }
}
