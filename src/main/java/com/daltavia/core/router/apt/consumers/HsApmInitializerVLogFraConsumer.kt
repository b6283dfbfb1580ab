/*
 * Handles "/apm/vlog/fra" tasks by passing the task's required route to
 * ApmInitializer.recordFragmentPage.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import apm.ApmInitializer
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * Like every consumer here, it passes an empty first constructor argument, so only the path tells
 * the consumers apart.
 */
@Keep
class HsApmInitializerVLogFraConsumer : SchemaPatternConsumer(
  "",
  "/apm/vlog/fra") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>) =
    ApmInitializer.recordFragmentPage(call.requireRoute())
}
