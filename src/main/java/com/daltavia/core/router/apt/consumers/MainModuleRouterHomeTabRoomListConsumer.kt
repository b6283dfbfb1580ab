/*
 * Matches "/home/tab/room/list" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume forwards the task's required route to MainRouteHandler.openTabThree.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterHomeTabRoomListConsumer : SchemaPatternConsumer(
  "",
  "/home/tab/room/list") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the room list tab (index 3).
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openTabThree(call.requireRoute())
}
