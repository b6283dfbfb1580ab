package app.push2

import app.log2.LogFacade
import app.log2.Logger

/**
 * PushManager and PushDispatcher share this logger, so their entries all carry this name.
 */
val pushLogger =
    LogFacade.createLogger("base:push:push-play-store")

/** The same logger in the object form some callers use (PushLoggerHolder.pushLogger). */
object PushLoggerHolder {
    val pushLogger: Logger
        @JvmName("pushLogger") get() = app.push2.pushLogger

    @JvmStatic
    fun getPushLogger(): Logger = app.push2.pushLogger
}
