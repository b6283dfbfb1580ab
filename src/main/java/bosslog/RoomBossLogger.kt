/*
 * Sends log calls to the Logger service registered with ServiceLocator under the fixed tag
 * RoomBossLog, following the same flow as FamilyBossLogger. Each call passes through shouldSave
 * before logToSink. logInfo folds its tag into the message text, while logWarning and logException
 * drop the tag.
 */
package bosslog

import gamelog.GameLogger

internal object RoomBossLogger : GameLogger {
    private const val DEBUG = false
    private const val SAVE = true

    override fun logInfo(tag: String, msg: String, isSave: Boolean) {
        logMessage("$tag: $msg", isSave)
    }

    override fun logWarning(tag: String, msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            logToSink("RoomBossLog", msg)
        } else if (DEBUG) {
            android.util.Log.e("RoomBossLog", msg)
        }
    }

    override fun logException(
        tag: String,
        msg: String,
        throwable: Throwable,
        isSave: Boolean
    ) {
        // The throwable is forwarded only on the android.util.Log branch; the saved line carries
        // just msg.
        if (shouldSave(isSave)) {
            logToSink("RoomBossLog", msg)
        } else if (DEBUG) {
            android.util.Log.e("RoomBossLog", msg, throwable)
        }
    }

    override fun logMessage(msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            logToSink("RoomBossLog", msg)
        }
    }

    private fun shouldSave(isSave: Boolean): Boolean = isSave && SAVE

    private fun logToSink(tag: String, msg: String) {
        val sink = service.ServiceLocator.getService(log.xlog.Logger::class.java)
        when {
            sink != null -> sink.i(tag, msg)
            DEBUG -> android.util.Log.i(tag, msg)
        }
    }
}
