/*
 * Handles "/open/dialog/cp/space" tasks by passing the task's required route to
 * ZalvonorRouteHandler.openCpCloseFriend.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.zalvonor.ZalvonorRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ZalvonorModuleOpenDialogCpSpaceConsumer : SchemaPatternConsumer(
  "",
  "/open/dialog/cp/space") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from openCpCloseFriend, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    ZalvonorRouteHandler.openCpCloseFriend(call.requireRoute())
}
