/*
 * Handles "/mining/mic/on/reward/intro" tasks by passing the task's required route to
 * GameMiningModule.showMiningRewardIntro and returning its slot.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import com.velneto.game.mining.GameMiningModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleShowFamilyRewardIntroConsumer : SchemaPatternConsumer(
  "",
  "/mining/mic/on/reward/intro") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared CallbackSlot<Int> type is fixed, so if showMiningRewardIntro ever returns a type
   * not assignable to it, this line stops compiling.
   */
  override fun consume(call: RoutingTask<*>): CallbackSlot<Int> =
    GameMiningModule.showMiningRewardIntro(call.requireRoute())
}
