package base

import app.log2.LogFacade
import app.log2.Logger

private val BASE_LOGGER: Logger = LogFacade.createLogger("base")

/** The log of the shared base views and behaviours, module "base". */
fun getLogger(): Logger = BASE_LOGGER
