package log

import app.log2.LogFacade

/** Static error log of the socket client, on the default logger. */
object KLogger {

    @JvmStatic
    fun e(tag: String, msg: String?) {
        LogFacade.error(tag, msg)
    }
}
