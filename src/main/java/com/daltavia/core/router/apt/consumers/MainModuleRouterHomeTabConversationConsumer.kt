/*
 * Matches "/home/tab/conversation" with an empty first pattern argument and reports Int.MAX_VALUE
 * as priority. Consume forwards the task's required route to MainRouteHandler.openMainTabDefault.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabConversationConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/conversation") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the messages tab (index 0).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openMainTabDefault(call.requireRoute())
}
