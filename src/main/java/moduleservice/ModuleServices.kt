package moduleservice

import java.util.concurrent.ConcurrentHashMap

/** Registry of services that one module offers to the others, looked up by their interface. */
object ModuleServices {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    /** The service registered for [clazz], or null while none is. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
}
