package logging

import app.log2.LogFacade
import app.log2.Logger as ModuleLogger

/** One shared logger for the container classes (activities, dialogs), created on first use. */
object PooledLogger {

    private val logger: ModuleLogger by lazy { LogFacade.createLogger("container") }

    @JvmStatic
    fun get(): ModuleLogger = logger
}
