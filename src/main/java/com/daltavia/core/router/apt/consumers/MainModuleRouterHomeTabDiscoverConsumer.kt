/*
 * Matches "/home/tab/discover" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume forwards the task's required route to MainRouteHandler.openTabOne.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabDiscoverConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/discover") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the discover tab (index 1).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openTabOne(call.requireRoute())
}
