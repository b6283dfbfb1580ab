package log.xlog

import android.content.Context

/**
 * The file logger service (found through ServiceLocator): records go to log files that can be
 * flushed, closed and zipped for upload. XlogAppender is the implementation. e/i/d are the short
 * forms of error/info/debug.
 */
interface Logger {

    fun initialize(context: Context?)

    fun isInitialized(): Boolean

    fun open()

    fun close()

    /** Writes buffered records out; [isSync] waits for the write to finish. */
    fun flush(isSync: Boolean)

    /** Zips the log files and hands them to the log upload listener. */
    fun upload()

    fun error(tag: String?, msg: String?)

    fun info(tag: String?, msg: String?)

    fun debug(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?) = error(tag, msg)

    fun i(tag: String?, msg: String?) = info(tag, msg)

    fun d(tag: String?, msg: String?) = debug(tag, msg)
}
