/*
 * Holds a set of service providers and resolves a FrameProcessor from the first provider in it.
 */
package app.resource

import app.service.ServiceProvider
import camera.FrameProcessor
import java.lang.ref.WeakReference

object ServiceRegistry {

    private var callbackRef: WeakReference<FrameProcessor> = WeakReference(null)

    private var callbacks: HashSet<ServiceProvider> = HashSet()

    var config: Config = Config()

    data class Config(
        var extraResources: Map<Any, String> = emptyMap()
    )

    private val TAG: String = ServiceRegistry::class.java.simpleName

    @JvmStatic
    fun findCallback(): FrameProcessor? {
        // A HashSet has no defined order, so with several providers the one asked is arbitrary. An
        // empty set returns null.
        return callbacks.firstOrNull()?.getService(FrameProcessor::class.java)
    }
}
