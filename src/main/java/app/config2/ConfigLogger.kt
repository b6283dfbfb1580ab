package app.config2

import app.log2.LogFacade
import app.log2.Logger

/**
 * Shared package logger; callers pass their own tag.
 */
val logger: Logger = LogFacade.createLogger("feature:config")
