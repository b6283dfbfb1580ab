/*
 * Handles "/relation/expend" tasks by passing the task's required route to
 * ZalvonorRouteHandler.checkCpRelation.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.zalvonor.ZalvonorRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ZalvonorModuleExpendRelationPositionConsumer : SchemaPatternConsumer(
  "",
  "/relation/expend") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from checkCpRelation, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    ZalvonorRouteHandler.checkCpRelation(call.requireRoute())
}
