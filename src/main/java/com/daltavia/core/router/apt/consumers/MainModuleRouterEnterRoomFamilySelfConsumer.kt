package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterEnterRoomFamilySelfConsumer : SchemaPatternConsumer(
  "",
  "/enter/room/family/self") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Enters the member's own family room, or the family list when there is none.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openFamily(call.requireRoute())
}
