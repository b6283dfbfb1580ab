/*
 * Matches "/main/fragment/set/playmate/badge" with an empty first pattern argument and reports
 * Int.MAX_VALUE as priority. Consume forwards the task's required route to
 * MainRouteHandler.updatePlaymateBadge.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleSetPlaymateBadgeConsumer : SchemaPatternConsumer(
  "",
  "/main/fragment/set/playmate/badge") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Shows or hides the playmate tab badge ("isShow").
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.updatePlaymateBadge(call.requireRoute())
}
