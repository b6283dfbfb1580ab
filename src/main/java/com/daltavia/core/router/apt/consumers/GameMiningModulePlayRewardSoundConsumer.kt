/*
 * Handles "/mining/play/reward/sound" tasks by passing the task's required route to
 * GameMiningModule.playClaimSound and returning its result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.game.mining.GameMiningModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GameMiningModulePlayRewardSoundConsumer : SchemaPatternConsumer(
  "",
  "/mining/play/reward/sound") {

  /**
   * Int.MAX_VALUE is the largest Int, so no consumer can report a higher priority value.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>) =
    GameMiningModule.playClaimSound(call.requireRoute())
}
