package service

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the services registered for an interface (loggers, trackers, feature services).
 * A lookup for a class that has no registered service returns null.
 */
object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return services[clazz] as T?
    }

    /**
     * The log file settings of the xlog appender: the registered provider, or the defaults.
     */
    @JvmStatic
    fun getLoggerConfigProvider(): LoggerConfigProvider {
        return getService(LoggerConfigProvider::class.java) ?: LoggerConfigProvider.Default
    }
}
