/*
 * Matches "/home/tab/family" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume forwards the task's required route to MainRouteHandler.openTabFour.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabFamilyConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/family") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the family tab (index 4).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openTabFour(call.requireRoute())
}
