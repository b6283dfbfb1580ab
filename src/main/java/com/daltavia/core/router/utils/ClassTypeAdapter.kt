/*
 * Writes a Class to JSON as its fully qualified name and reads it back with Class.forName. If a
 * name cannot be loaded, the error is logged under this adapter's simple name and read returns
 * null instead of throwing.
 */
package com.daltavia.core.router.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.router2.LoggerAccessor

internal class ClassTypeAdapter : TypeAdapter<Class<*>>() {

    private val tag = ClassTypeAdapter::class.java.simpleName

    override fun read(reader: JsonReader?): Class<*>? {
        val value = reader?.nextString()
        try {
            return Class.forName(value)
        } catch (e: Exception) {
            LoggerAccessor.getLogger()?.e(tag, "read :: class not found, $value")
            return null
        }
    }

    override fun write(writer: JsonWriter?, value: Class<*>?) {
        writer?.value(value?.name)
    }
}
