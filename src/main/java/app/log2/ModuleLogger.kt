/*
 * Logger implementation that puts its module name in front of each message, prints to Android Log
 * when isLoggable allows the level, and hands most formatted lines to LogManager.log. The AndSave
 * variants first call the plain method, then, if save is true and database writing is enabled,
 * queue a LogEntity built from the raw message, the process id and the thread id. Every method
 * catches Throwable and only prints it, so a logging failure never reaches the caller. moduleName
 * is read on each call, so changing it changes the prefix of later lines.
 */
package app.log2

import android.os.Process
import android.util.Log
import app.core2.Keys
import app.core2.LogLevel
import app.logdb.LogEntity
import com.alrivio.base.log.db.LogQueue
import java.util.Date

open class ModuleLogger : Logger {
    /**
     * Set by LogFacade.createLogger; null or blank means no prefix.
     */
    override var moduleName: String? = null

    override fun dAndSave(tag: String, msg: String?, save: Boolean) {
        try {
            d(tag, msg)
            if (save && isSaveEnabled()) {
                // The stored entity gets the raw message without prefix, a null message becomes an
                // empty string, and the key in the third field differs per variant (versionKey
                // here, deviceKey, webKey, eventKey, experimentKey or installKey in the others).
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.versionKey, Keys.appKey, msg ?: "",
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun eAndSave(tag: String, msg: String?, save: Boolean) {
        try {
            e(tag, msg)
            if (save && isSaveEnabled()) {
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.deviceKey, Keys.appKey, msg ?: "",
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun eEx(tag: String, ex: Throwable?, msg: String?) {
        try {
            // Unlike d, e, i, v and w, the level check comes first here, so LogManager.log is
            // reached only when the error level is loggable.
            if (isLoggable(LogLevel.ERROR)) {
                val stackTrace = Log.getStackTraceString(ex)
                // Example: module log, message failed and an exception give the prefix, the
                // message, a colon and the stack trace on the next line.
                val fullMsg = "${getPrefix()}$msg :\n$stackTrace"
                Log.e(tag, fullMsg)
                LogManager.log("exp", tag, fullMsg)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun d(tag: String, msg: String?) {
        try {
            // Example: module im:wss:core and message hi give [:im:wss:core] hi; a null message is
            // rendered as the text null by the template.
            val fullMsg = "${getPrefix()}$msg"
            if (isLoggable(LogLevel.DEBUG)) {
                Log.d(tag, fullMsg)
            }
            // Runs even when the level is filtered out, so LogManager.log sees every debug line.
            LogManager.log("debug", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun e(tag: String, msg: String?) {
        try {
            val fullMsg = "${getPrefix()}$msg"
            if (isLoggable(LogLevel.ERROR)) {
                Log.e(tag, fullMsg)
            }
            LogManager.log("error", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun wtf(tag: String, msg: String?) {
        try {
            val fullMsg = "${getPrefix()}$msg"
            // wtf is gated by the error level, since no separate level is checked for it.
            if (isLoggable(LogLevel.ERROR)) {
                Log.wtf(tag, fullMsg)
            }
            LogManager.log("wtf", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun t(tag: String, msg: String?) {
        try {
            // Uses a TRACE marker after the prefix and prints through Log.v, and unlike the other
            // levels it never calls LogManager.log; with no module the line begins with a space.
            val fullMsg = "${getPrefix()} TRACE $msg"
            if (isLoggable(LogLevel.TRACE)) {
                Log.v(tag, fullMsg)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun wAndSave(tag: String, msg: String?, save: Boolean) {
        try {
            w(tag, msg)
            if (save && isSaveEnabled()) {
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.webKey, Keys.appKey, msg ?: "",
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun i(tag: String, msg: String?) {
        try {
            val fullMsg = "${getPrefix()}$msg"
            if (isLoggable(LogLevel.INFO)) {
                Log.i(tag, fullMsg)
            }
            LogManager.log("info", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun vAndSave(tag: String, msg: String?, save: Boolean) {
        try {
            v(tag, msg)
            if (save && isSaveEnabled()) {
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.eventKey, Keys.appKey, msg ?: "",
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun eExAndSave(tag: String, ex: Throwable?, msg: String?, save: Boolean) {
        try {
            eEx(tag, ex, msg)
            if (save && isSaveEnabled()) {
                // The message and the stack trace are joined with no separator and no prefix; a
                // null throwable adds an empty string.
                val fullMsg = (msg ?: "") + Log.getStackTraceString(ex)
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.experimentKey, Keys.appKey, fullMsg,
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun v(tag: String, msg: String?) {
        try {
            val fullMsg = "${getPrefix()}$msg"
            if (isLoggable(LogLevel.VERBOSE)) {
                Log.v(tag, fullMsg)
            }
            LogManager.log("verbose", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun w(tag: String, msg: String?) {
        try {
            val fullMsg = "${getPrefix()}$msg"
            if (isLoggable(LogLevel.WARN)) {
                Log.w(tag, fullMsg)
            }
            LogManager.log("warn", tag, fullMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun iAndSave(tag: String, msg: String?, save: Boolean) {
        try {
            // Printing happens before saving, so the line shows in Android Log even if queueing
            // the entity throws.
            i(tag, msg)
            if (save && isSaveEnabled()) {
                LogQueue.saveLog(LogEntity(0L, Date(),
                    Keys.installKey, Keys.appKey, msg ?: "",
                    Process.myPid().toString(), Thread.currentThread().id.toString()))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Example: moduleName log gives [:log] followed by a space; null, empty or spaces-only names
     * give an empty string.
     */
    fun getPrefix(): String {
        return if (!moduleName.isNullOrBlank()) {
            "[:$moduleName] "
        } else {
            ""
        }
    }
}
