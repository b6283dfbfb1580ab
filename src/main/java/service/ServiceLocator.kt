package service

import android.content.Context
import log.xlog.XlogAppender
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the services registered for an interface (loggers, trackers, feature services).
 * A lookup for a class that has no registered service returns null.
 */
object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @Volatile
    private var uploadListener: UploadListener? = null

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

    /**
     * Registers [config] as the log file settings and, when it is enabled, an initialized xlog
     * appender as the file logger (log.xlog.Logger). A disabled config removes the file logger.
     */
    @JvmStatic
    fun init(context: Context, config: XLogConfig) {
        register(LoggerConfigProvider::class.java, config)
        if (config.isEnable()) {
            val logger = getService(log.xlog.Logger::class.java) ?: XlogAppender()
            logger.initialize(context.applicationContext)
            register(log.xlog.Logger::class.java, logger)
        } else {
            services.remove(log.xlog.Logger::class.java)
        }
    }

    /** The receiver of zipped log files that the file logger wants uploaded. */
    @JvmStatic
    fun setUploadListener(listener: UploadListener?) {
        uploadListener = listener
    }

    @JvmStatic
    fun getLogUploadListener(): UploadListener? = uploadListener

    /** Log file settings that the app sets up before calling [init]. */
    class XLogConfig : LoggerConfigProvider {
        private var enable = true
        private var maxFileSize = LoggerConfigProvider.Default.getMaxFileSize()
        private var maxAliveTime = LoggerConfigProvider.Default.getMaxAliveTime()
        private var namePrefix = LoggerConfigProvider.Default.getLogNamePrefix()

        fun setEnable(enable: Boolean) {
            this.enable = enable
        }

        fun isEnable(): Boolean = enable

        fun setMaxFileSize(size: Long) {
            maxFileSize = size
        }

        fun setMaxAliveTime(seconds: Long) {
            maxAliveTime = seconds
        }

        fun setNamePrefix(prefix: String) {
            namePrefix = prefix
        }

        override fun getLogNamePrefix(): String = namePrefix

        override fun getMaxFileSize(): Long = maxFileSize

        override fun getMaxAliveTime(): Long = maxAliveTime

        override fun toString(): String =
            "XLogConfig(enable=$enable, maxFileSize=$maxFileSize, maxAliveTime=$maxAliveTime, namePrefix=$namePrefix)"
    }
}

/** Gets the log file (a zip of the log files) that should be uploaded. */
interface UploadListener {
    fun onUpload(logFile: File?)
}
