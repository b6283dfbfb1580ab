package com.alrivio.base.adapter.gson

import com.alrivio.base.adapter.gson.other.AutoToNumberStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

/**
 * The app's shared Gson. It is lenient with server data: a value whose JSON token does not fit
 * the declared type (an object where a list is declared, a string where an object is declared)
 * is skipped and read as null, a bad list item or map entry is left out, and each skip is told to
 * the ParseExceptionCallback. Numbers read into Object/Any become Integer, Long or Double.
 */
object GsonFactory {

    @Volatile
    private var parseExceptionCallback: ParseExceptionCallback? = null

    private val singleton: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(LenientTypeAdapterFactory())
            .registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter())
            .setObjectToNumberStrategy(AutoToNumberStrategy())
            .create()
    }

    @JvmStatic
    fun getSingletonGson(): Gson = singleton

    @JvmStatic
    fun setParseExceptionCallback(callback: ParseExceptionCallback?) {
        parseExceptionCallback = callback
    }

    private class LenientTypeAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            // Primitives, strings and numbers keep Gson's own conversions.
            if (raw.isPrimitive || raw == String::class.java || Number::class.java.isAssignableFrom(raw) ||
                raw == java.lang.Boolean::class.java || raw == Any::class.java
            ) {
                return null
            }
            val delegate = gson.getDelegateAdapter(this, type)
            val expected = when {
                Collection::class.java.isAssignableFrom(raw) || raw.isArray -> JsonToken.BEGIN_ARRAY
                Map::class.java.isAssignableFrom(raw) -> JsonToken.BEGIN_OBJECT
                raw.isEnum -> null
                raw.name.startsWith("java.") || raw.name.startsWith("kotlin.") || raw.name.startsWith("android.") -> null
                else -> JsonToken.BEGIN_OBJECT
            } ?: return null
            return LenientAdapter(delegate, type, expected)
        }
    }

    /** A JSONObject field (a config value handed on as raw JSON) holds the JSON object as it came. */
    private class JSONObjectAdapter : TypeAdapter<JSONObject>() {
        override fun write(out: JsonWriter, value: JSONObject?) {
            if (value == null) out.nullValue() else out.jsonValue(value.toString())
        }

        override fun read(reader: JsonReader): JSONObject = JSONObject(JsonParser.parseReader(reader).toString())
    }

    private class LenientAdapter<T>(
        private val delegate: TypeAdapter<T>,
        private val type: TypeToken<T>,
        private val expected: JsonToken
    ) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            delegate.write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            val token = reader.peek()
            if (token == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            if (token != expected) {
                val path = reader.path
                reader.skipValue()
                when (expected) {
                    JsonToken.BEGIN_ARRAY -> parseExceptionCallback?.onParseListItemException(type, path, token)
                    else -> parseExceptionCallback?.onParseObjectException(type, path, token)
                }
                return null
            }
            val result = delegate.read(reader)
            @Suppress("UNCHECKED_CAST")
            if (expected == JsonToken.BEGIN_ARRAY) (result as? MutableCollection<Any?>)?.removeAll { it == null }
            return result
        }
    }
}
