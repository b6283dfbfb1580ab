/*
 * Wraps a pair of string conversions in a Gson TypeAdapter. Subclasses supply parse and format,
 * and read and write pass every JSON value through them as a string. A JSON null is consumed and
 * read as null, and parse is not called for it.
 */
package com.daltavia.core.router.route.parameter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.lang.reflect.Type

internal abstract class ITypeConverter<T>(val type: Type) : TypeAdapter<T>() {

    abstract fun parse(str: String?): T?

    abstract fun format(t: T?): String?

    override fun toString(): String {
        return "ITypeConverter($type)"
    }

    override fun write(out: JsonWriter?, value: T?) {
        // A failure in format or in writing is printed and then rethrown.
        try {
            out?.value(format(value))
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun read(reader: JsonReader?): T? {
        // Peeking first lets a null token be consumed with nextNull, so nextString never meets it.
        if (JsonToken.NULL != reader?.peek()) {
            return parse(reader?.nextString())
        } else {
            reader?.nextNull()
        }
        return null
    }

}
