/*
 * Sends game log calls to the Logger found through ServiceLocator, but only when the caller asks
 * for the message to be saved. Otherwise the call is dropped, because every Logcat fallback
 * depends on debugMode, which is false.
 */
package bingo

import android.util.Log
import gamelog.GameLogger
import service.ServiceLocator
import log.xlog.Logger

/**
 * Bingo日志实现
 */

object BingoLog: GameLogger {
    private const val enabled = true
    private const val debugMode = false

    override fun logInfo(tag: String, msg: String, isSave: Boolean) {
        logMessage("$tag: $msg", isSave)
    }

    /**
     * Warnings and exceptions are written under the fixed BingoLog tag, and the tag argument is
     * left out of the saved text. logInfo, by contrast, puts the tag in front of the message.
     */
    override fun logWarning(tag: String, msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            printInfo("BingoLog", msg)
        }
        else if (debugMode) {
            Log.e("BingoLog", msg)
        }
    }

    override fun logException(tag: String, msg: String, throwable: Throwable, isSave: Boolean) {
        if (shouldSave(isSave)) {
            printInfo("BingoLog", msg)
        }
        else if (debugMode) {
            Log.e("BingoLog", msg, throwable)
        }
    }

    override fun logMessage(msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            printInfo("BingoLog", msg)
        }
    }

    private fun shouldSave(isSave: Boolean): Boolean {
        return isSave
    }

    /**
     * If no Logger is registered with ServiceLocator, the message is lost, since the Log.i
     * fallback also needs debugMode.
     */
    private fun printInfo(tag: String, msg: String) {
        val logger = ServiceLocator.getService(Logger::class.java)
        if (logger != null) {
            logger.info(tag, msg)
        }
        else if (debugMode) {
            Log.i("BingoLog", msg)
        }
    }
}
