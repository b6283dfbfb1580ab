/*
 * Handles "/mining/show/first/recharge/dialog" tasks by passing the task's required route to
 * GameMiningModule.showGarteViaGuide.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.game.mining.GameMiningModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleShowMiningGarteViaConsumer : SchemaPatternConsumer(
  "",
  "/mining/show/first/recharge/dialog") {

  /**
   * Returns the largest possible Int, the same value every consumer in this package returns.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>) =
    GameMiningModule.showGarteViaGuide(call.requireRoute())
}
