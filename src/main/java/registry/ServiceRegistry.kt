/*
 * Keeps a concurrent map keyed by a_2, plus an always-throwing fail helper.
 */
package registry

import java.util.concurrent.ConcurrentHashMap
import tr.a_2

object ServiceRegistry {
    val registry = ConcurrentHashMap<a_2<*>, Any>()

    fun fail(message: String = "should not be called"): Nothing =
            throw IllegalStateException(message)
}
