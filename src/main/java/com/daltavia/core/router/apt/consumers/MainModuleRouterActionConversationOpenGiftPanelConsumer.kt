package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterActionConversationOpenGiftPanelConsumer : SchemaPatternConsumer(
  "",
  "/action/conversation/open/gift/panel") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Asks the open conversation to show its gift panel (an EmptyModel event).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.postNewEvent(call.requireRoute())
}
