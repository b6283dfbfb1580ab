@file:JvmName("c_2")

package es

import ds.m
import ks.g_2
import java.io.InputStream

/**
 * Reads the version header and, when it is compatible, the message that follows it.
 * The stream is closed afterwards.
 */
fun InputStream.a(): Pair<m?, a_2> {
    // use closes the stream even if parsing throws; an incompatible version skips parsing the
    // message.
    return use {
        val version = a_2.a(this)
        if (version.h()) {
            val extensionRegistry = g_2.newInstance()
            kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf.registerAllExtensions(extensionRegistry)
            m.parseFrom(this, extensionRegistry) to version
        } else {
            null to version
        }
    }
}
