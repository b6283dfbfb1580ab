/*
 * Writes log calls to the Logger service found through ServiceLocator, always under the tag
 * FamilyBossLog. Each public method checks shouldSave and then calls logToSink. Only logInfo keeps
 * the caller's tag, by prefixing it to the message, while logWarning and logException ignore it.
 */
package bosslog

import gamelog.GameLogger

internal object FamilyBossLogger : GameLogger {
    private const val DEBUG = false
    private const val SAVE = true

    override fun logInfo(tag: String, msg: String, isSave: Boolean) {
        logMessage("$tag: $msg", isSave)
    }

    override fun logWarning(tag: String, msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            logToSink("FamilyBossLog", msg)
        } else if (DEBUG) {
            android.util.Log.e("FamilyBossLog", msg)
        }
    }

    override fun logException(
        tag: String,
        msg: String,
        throwable: Throwable,
        isSave: Boolean
    ) {
        if (shouldSave(isSave)) {
            logToSink("FamilyBossLog", msg)
        } else if (DEBUG) {
            android.util.Log.e("FamilyBossLog", msg, throwable)
        }
    }

    override fun logMessage(msg: String, isSave: Boolean) {
        if (shouldSave(isSave)) {
            logToSink("FamilyBossLog", msg)
        }
    }

    /**
     * Saving needs both the caller's flag and the SAVE constant to be true.
     */
    private fun shouldSave(isSave: Boolean): Boolean = isSave && SAVE

    private fun logToSink(tag: String, msg: String) {
        // Without a registered Logger and with DEBUG off, the message is dropped.
        val sink = service.ServiceLocator.getService(log.xlog.Logger::class.java)
        when {
            sink != null -> sink.i(tag, msg)
            DEBUG -> android.util.Log.i(tag, msg)
        }
    }
}
