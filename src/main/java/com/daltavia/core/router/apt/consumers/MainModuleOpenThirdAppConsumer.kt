package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleOpenThirdAppConsumer : SchemaPatternConsumer(
  "",
  "/open/third/app") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Opens the route's "link" outside the app when it is a web link or a configured app protocol.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openLink(call.requireRoute())
}
