/*
 * Matches "/page/relation/intimacy" with an empty first pattern argument and reports Int.MAX_VALUE
 * as priority. Consume forwards the task's required route to MainRouteHandler.openRalrirelFriend.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterPageRelationIntimacyConsumer : SchemaPatternConsumer(
  "",
  "/page/relation/intimacy") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Opens the member's own intimate-relation page.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openRalrirelFriend(call.requireRoute())
}
