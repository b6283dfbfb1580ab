package app.date

/**
 * The current time for timestamps, countdowns and reports, in milliseconds since the epoch.
 * The app keeps no offset to the server's clock, so every name reads the device clock; callers
 * that want seconds divide by 1000 themselves.
 */
object TimeUtils {

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    @JvmStatic
    fun currentMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun getCurrentMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun currentTime(): Long = currentTimeMillis()

    @JvmStatic
    fun currentTimestamp(): Long = currentTimeMillis()

    @JvmStatic
    fun currentTimeStamps(): Long = currentTimeMillis()

    @JvmStatic
    fun getTimestamp(): Long = currentTimeMillis()

    @JvmStatic
    fun getServerTimeMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun currentServerTime(): Long = currentTimeMillis()

    @JvmStatic
    fun c(): Long = currentTimeMillis()

    @JvmStatic
    val nowTimestampMs: Long
        get() = currentTimeMillis()
}
