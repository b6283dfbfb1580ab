/*
 * Holds one shared logger for this feature, used by the presenter.
 */
package com.cydanix.feature.member.tags

import app.log2.LogFacade
import app.log2.Logger

object LogHolder {

    val logger: Logger = LogFacade.createLogger("feature:member:tags")
}
