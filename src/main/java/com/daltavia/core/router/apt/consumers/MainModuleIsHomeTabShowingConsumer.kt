/*
 * Handles "/home/tab/is/showing" tasks by passing the task's required route to
 * MainRouteHandler.isTabTwoSelected and returning its Boolean.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleIsHomeTabShowingConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/is/showing") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared Boolean is non-nullable, so callers get true or false and never null.
   */
  override fun consume(call: RoutingTask<*>): Boolean =
    MainRouteHandler.isTabTwoSelected(call.requireRoute())
}
