package log

import app.log2.LogFacade
import app.log2.Logger

/**
 * The log of the room features (mentor, monopoly ...): log(tag, msg, save) and d(msg, save);
 * [save] also keeps the line in the log database.
 */
class LogUtil private constructor() {

    private val logger: Logger by lazy { LogFacade.createLogger("room") }

    fun log(tag: String, msg: String?, save: Boolean = false) = logger.iAndSave(tag, msg, save)

    fun d(tag: String, msg: String?, save: Boolean = false) = logger.dAndSave(tag, msg, save)

    companion object {
        private const val TAG = "LogUtil"

        private val INSTANCE by lazy { LogUtil() }

        @JvmStatic
        fun getInstance(): LogUtil = INSTANCE

        @JvmStatic
        @JvmOverloads
        fun d(msg: String?, save: Boolean = false) = INSTANCE.logger.dAndSave(TAG, msg, save)
    }
}
