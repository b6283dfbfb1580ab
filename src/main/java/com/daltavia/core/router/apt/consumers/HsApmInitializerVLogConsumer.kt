/*
 * Handles "/apm/vlog" tasks by passing the task's required route to
 * ApmInitializer.addTagFromRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import apm.ApmInitializer
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class HsApmInitializerVLogConsumer : SchemaPatternConsumer(
  "",
  "/apm/vlog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from addTagFromRoute and is not declared here.
   */
  override fun consume(call: RoutingTask<*>) =
    ApmInitializer.addTagFromRoute(call.requireRoute())
}
