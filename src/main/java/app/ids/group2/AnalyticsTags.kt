/*
 * Holds one shared logger created with the "business-moment" tag.
 */
package app.ids.group2

import app.log2.LogFacade

object AnalyticsTags {
	@JvmField
	val businessMomentTag = LogFacade.createLogger("business-moment")
}
