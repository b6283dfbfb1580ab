/*
 * Handles "/mining/family/activity/intro" tasks by passing the task's required route to
 * GameMiningModule.showFamilyActivityIntro.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.game.mining.GameMiningModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleShowFamilyActivityIntroConsumer : SchemaPatternConsumer(
  "",
  "/mining/family/activity/intro") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>) =
    GameMiningModule.showFamilyActivityIntro(call.requireRoute())
}
