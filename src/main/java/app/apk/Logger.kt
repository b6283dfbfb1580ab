package app.apk

/**
 * Every log call is a no-op, so messages are built but never written.
 */
object Logger {

    @JvmStatic
    fun log(tag: String, msg: String, ex: Throwable? = null) {
        // Intentionally empty: log output is disabled.
    }

}
