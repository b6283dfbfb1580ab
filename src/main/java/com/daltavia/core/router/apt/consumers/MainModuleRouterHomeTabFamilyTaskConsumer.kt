package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabFamilyTaskConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/family/task") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the family tab, on its second page (the tasks).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openTabFourSecond(call.requireRoute())
}
