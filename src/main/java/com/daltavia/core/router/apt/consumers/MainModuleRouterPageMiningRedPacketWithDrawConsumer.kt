package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterPageMiningRedPacketWithDrawConsumer : SchemaPatternConsumer(
  "",
  "/page/mining/red_packet/withdraw") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Opens the member's red packet page, where mining red packets are withdrawn.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openRedPacket(call.requireRoute())
}
