package app.logging

import app.log2.LogFacade
import app.log2.Logger

object LogProvider {
    /**
     * Created once, on first access to LogProvider, under this fixed name.
     */
    @get:JvmName("loggerValue")
    val logger: Logger = LogFacade.createLogger("base:ttlog:loglib")

    /** The same logger, in the call forms other callers use. */
    @JvmStatic
    fun getLogger(): Logger = logger

    @JvmStatic
    fun logger(): Logger = logger

    @JvmStatic
    fun get(): Logger = logger
}
