package service

/**
 * Settings of the log files: the file name prefix, the size at which a file is split (0: never)
 * and how long, in seconds, a file is kept.
 */
interface LoggerConfigProvider {
    fun getLogNamePrefix(): String

    fun getMaxFileSize(): Long

    fun getMaxAliveTime(): Long

    object Default : LoggerConfigProvider {
        override fun getLogNamePrefix(): String = "log"

        override fun getMaxFileSize(): Long = 0L

        override fun getMaxAliveTime(): Long = 10L * 24 * 60 * 60
    }
}
