/*
 * Handles "/zalvonor/relation/dialog" tasks by passing the task's required route to
 * ZalvonorRouteHandler.openBindRelationDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.zalvonor.ZalvonorRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ZalvonorModuleShowZalvonorRelationDialogConsumer : SchemaPatternConsumer(
  "",
  "/zalvonor/relation/dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from openBindRelationDialog, so it follows that method's
   * signature.
   */
  override fun consume(call: RoutingTask<*>) =
    ZalvonorRouteHandler.openBindRelationDialog(call.requireRoute())
}
