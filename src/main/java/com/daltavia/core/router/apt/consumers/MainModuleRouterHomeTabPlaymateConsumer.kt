/*
 * Matches "/home/tab/playmate" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume forwards the task's required route to MainRouteHandler.openTabTwo.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabPlaymateConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/playmate") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the playmate tab (index 2).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openTabTwo(call.requireRoute())
}
