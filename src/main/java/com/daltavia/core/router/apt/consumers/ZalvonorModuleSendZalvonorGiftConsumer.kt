/*
 * Handles "/send/zalvonor/gift" tasks by passing the task's required route to
 * ZalvonorRouteHandler.handleApplyRoute and returning its CallbackSlot<Boolean>.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import com.alrivio.zalvonor.ZalvonorRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ZalvonorModuleSendZalvonorGiftConsumer : SchemaPatternConsumer(
  "",
  "/send/zalvonor/gift") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared CallbackSlot<Boolean> type is fixed, so if handleApplyRoute ever returns an
   * incompatible type, this line stops compiling.
   */
  override fun consume(call: RoutingTask<*>): CallbackSlot<Boolean> =
    ZalvonorRouteHandler.handleApplyRoute(call.requireRoute())
}
