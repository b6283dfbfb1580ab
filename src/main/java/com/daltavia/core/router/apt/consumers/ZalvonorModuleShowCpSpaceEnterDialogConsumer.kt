/*
 * Handles "/zalvonor/relation/show_cpspace_dialog" tasks by passing the task's required route to
 * ZalvonorRouteHandler.doNothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.zalvonor.ZalvonorRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ZalvonorModuleShowCpSpaceEnterDialogConsumer : SchemaPatternConsumer(
  "",
  "/zalvonor/relation/show_cpspace_dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from doNothing, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    ZalvonorRouteHandler.doNothing(call.requireRoute())
}
