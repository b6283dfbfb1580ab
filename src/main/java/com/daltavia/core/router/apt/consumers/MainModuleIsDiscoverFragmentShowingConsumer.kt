/*
 * Handles "/discover/fragment/isshowing" tasks by passing the task's required route to
 * MainRouteHandler.isDiscoverVisible and returning its Boolean.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleIsDiscoverFragmentShowingConsumer : SchemaPatternConsumer(
  "",
  "/discover/fragment/isshowing") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared Boolean is non-nullable, so callers always get true or false.
   */
  override fun consume(call: RoutingTask<*>): Boolean =
    MainRouteHandler.isDiscoverVisible(call.requireRoute())
}
