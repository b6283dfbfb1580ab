@file:JvmName("c_2")

package es

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * Reads the version header and, when it is compatible, the message that follows it.
 * The stream is closed afterwards.
 */
fun InputStream.a(): Pair<ProtoBuf.PackageFragment?, a_2> {
    // use closes the stream even if parsing throws; an incompatible version skips parsing the
    // message.
    return use {
        val version = a_2.a(this)
        if (version.h()) {
            val extensionRegistry = ExtensionRegistryLite.newInstance()
            kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf.registerAllExtensions(extensionRegistry)
            ProtoBuf.PackageFragment.parseFrom(this, extensionRegistry) to version
        } else {
            null to version
        }
    }
}
