/*
 * Converts objects to and from JSON text through one lazily built Gson instance, and turns
 * org.json objects into maps.
 */
package com.alrivio.apm.core.tools.base.utils

import com.google.gson.GsonBuilder
import apm.ApmLoggerProvider
import org.json.JSONException
import org.json.JSONObject

object SerializeUtil {

    private val TAG = SerializeUtil::class.java.getSimpleName()

    private val mapper by lazy {
        GsonBuilder().create()
    }

    fun toJson(data: Any) = mapper.toJson(data) ?: ""

    /**
     * Null, blank and malformed input all yield an empty JSONObject; parse errors are logged and
     * not thrown.
     */
    fun newJson(json: String?) = try {
        if (json.isNullOrBlank()) {
            JSONObject()
        } else {
            JSONObject(json)
        }
    } catch (e: JSONException) {
        ApmLoggerProvider.getLogger().e(TAG, "newJson :: parse JSONObject error, json = $json, exp = ${e.message}")
        e.printStackTrace()
        JSONObject()
    }

    /**
     * Blank input returns null, but malformed JSON is not caught here, so Gson's exception reaches
     * the caller.
     */
    fun <T : Any> fromJson(json: String?, type: Class<T>): T? {
        return if (json.isNullOrBlank()) {
            null
        } else {
            mapper.fromJson(json, type)
        }
    }

    /**
     * Maps each key to its opt value, keeping nested objects and JSONObject.NULL as they are.
     * names() is null for an object with no keys, which gives an empty map.
     */
    fun jsonToMap(jsonObject: JSONObject): Map<String, Any?> {
        val names = jsonObject.names()
        val pairs = names?.let {
            (0 until names.length()).map {
                val key = names.get(it)?.toString()

                key?.to(jsonObject.let { it.opt(key) })
            }.filterNotNull().toList()
        }
        return pairs?.toMap() ?: emptyMap()
    }

}
