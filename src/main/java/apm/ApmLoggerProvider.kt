package apm

import app.log2.LogFacade
import app.log2.Logger

/**
 * The logger of the in-house APM code (module name "apm").
 */
object ApmLoggerProvider {
    private val apmLogger: Logger by lazy { LogFacade.createLogger("apm") }

    @JvmStatic
    fun logger(): Logger = apmLogger

    @JvmStatic
    fun getLogger(): Logger = apmLogger

    @JvmStatic
    fun get(): Logger = apmLogger
}

fun getLogger(): Logger = ApmLoggerProvider.logger()
