package logging

import app.log2.LogFacade
import app.log2.Logger as ModuleLogger

/**
 * The "app" module log. d(msg, save) writes under the tag "AppLogger" and can keep the line in
 * the log database.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    private val logger: ModuleLogger by lazy { LogFacade.createLogger("app") }

    @JvmStatic
    fun get(): ModuleLogger = logger

    @JvmStatic
    fun getInstance(): ModuleLogger = logger

    @JvmStatic
    fun log(tag: String, msg: String?) = logger.i(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = logger.e(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, save: Boolean = false) = logger.dAndSave(TAG, msg, save)
}
