/*
 * Handles "/main/main_tab" tasks by passing the task's required route to
 * MainRouteHandler.changeMainTab.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleChangeMainTabConsumer : SchemaPatternConsumer(
  "",
  "/main/main_tab") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from changeMainTab and is not declared here.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.changeMainTab(call.requireRoute())
}
