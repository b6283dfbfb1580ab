/*
 * Wraps one shared default Gson for router JSON conversion.
 */
package app.router.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonHelper {
    val GSON: Gson = GsonBuilder().create()

    /**
     * Returns null for null input or when parsing throws, after printing the stack trace; nothing
     * here checks that type actually matches T.
     */
    fun <T> fromJson(json: String?, type: Type): T? {
        var result: T? = null
        try {
            if (json != null)
                result = GSON.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun toJson2(any: Any): String {
        return GSON.toJson(any)
    }
}
