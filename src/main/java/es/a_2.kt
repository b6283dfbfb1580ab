package es

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class a_2(vararg numbers: Int) : BinaryVersion(*numbers) {

    companion object {
        @JvmField
        val h =
            a_2(1, 0, 7)
        @JvmField
        val i = a_2()

        fun a(stream: InputStream): a_2 {
            val d = DataInputStream(stream)
            // Reads a count, then that many ints; a count of zero or less gives an empty version.
            return a_2(*(1..d.readInt()).map { d.readInt() }.toIntArray())
        }
    }

    /**
     * Whether current binary version is compatible with metadata version contained in this instance.
     */
    fun h(): Boolean {
        return isCompatibleTo(h)
    }
}
