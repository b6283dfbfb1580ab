/*
 * Handles "/open/room/mining/game" tasks by passing the task's required route to
 * MainRouteHandler.openMiningGameLive.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleOpenRoomMiningGameConsumer : SchemaPatternConsumer(
  "",
  "/open/room/mining/game") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from openMiningGameLive, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openMiningGameLive(call.requireRoute())
}
