/*
 * Handles "/open/room/monopoly" tasks by passing the task's required route to
 * MainRouteHandler.openMonopolyLive.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleOpenRoomGameConsumer : SchemaPatternConsumer(
  "",
  "/open/room/monopoly") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from openMonopolyLive, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openMonopolyLive(call.requireRoute())
}
