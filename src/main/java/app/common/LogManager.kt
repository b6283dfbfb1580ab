package app.common

import app.log2.Logger

/**
 * Access to the app's common logger (module "common") for code outside the log module.
 */
object LogManager {

    private const val TAG = "LogManager"

    val commonLogger: Logger
        @JvmName("commonLogger") get() = CommonLoggerHolder.logger

    @JvmStatic
    fun getCommonLogger(): Logger = CommonLoggerHolder.logger

    @JvmStatic
    fun get(): Logger = CommonLoggerHolder.logger

    /** A debug line in the common log; [save] also keeps it in the log database. */
    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, save: Boolean = false) = CommonLoggerHolder.logger.dAndSave(TAG, msg, save)
}
