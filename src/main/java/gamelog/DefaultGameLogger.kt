package gamelog

import app.log2.LogFacade
import app.log2.Logger

/**
 * The game log used when a game has no logger of its own: records go to the "game" module of
 * the app log, saved ones also to the log database.
 */
object DefaultGameLogger : GameLogger {

    private const val TAG = "GameLog"

    private val logger: Logger by lazy { LogFacade.createLogger("game") }

    override fun logInfo(tag: String, msg: String, isSave: Boolean) = logger.iAndSave(tag, msg, isSave)

    override fun logWarning(tag: String, msg: String, isSave: Boolean) = logger.wAndSave(tag, msg, isSave)

    override fun logException(tag: String, msg: String, throwable: Throwable, isSave: Boolean) =
        logger.eExAndSave(tag, throwable, msg, isSave)

    override fun logMessage(msg: String, isSave: Boolean) = logger.iAndSave(TAG, msg, isSave)

    /** A message under its own [tag]. */
    fun logMessage(tag: String, msg: String) = logger.iAndSave(tag, msg, false)

    fun logDebug(tag: String, msg: String, isSave: Boolean = false) = logger.dAndSave(tag, msg, isSave)
}
