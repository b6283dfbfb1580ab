package logging

/** Static log calls with long or short names, written to the app log (see [Logger]). */
object LogUtils {

    @JvmStatic
    fun log(tag: String, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = Logger.e(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) = Logger.d(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = Logger.e(tag, msg)
}
