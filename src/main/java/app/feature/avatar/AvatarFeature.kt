/*
 * Declares one shared logger created under the member avatar tag.
 */
package app.feature.avatar

import app.log2.LogFacade
import app.log2.Logger

val avatarFeature: Logger = LogFacade.createLogger("feature:member:avatar")
