package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleAppUpdateCheckConsumer : SchemaPatternConsumer(
  "",
  "/app/update/check") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The update check that the settings page and home's start ask for.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.checkUpdate(call.requireRoute())
}
