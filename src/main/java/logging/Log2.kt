package logging

/** Static info/error calls into the app log (see [Logger]). */
object Log2 {

    @JvmStatic
    fun info(tag: String, msg: String?) = Logger.i(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = Logger.e(tag, msg)
}
