/*
 * Handles "/garden/game/strong/guide/set/from/register/page" tasks by passing the task's required
 * route to GameMiningModule.setGuideDismissed.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.game.mining.GameMiningModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleSetBlockOtherDialogConsumer : SchemaPatternConsumer(
  "",
  "/garden/game/strong/guide/set/from/register/page") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * No return type is declared, so this override returns whatever type setGuideDismissed returns
   * and changes with it.
   */
  override fun consume(call: RoutingTask<*>) =
    GameMiningModule.setGuideDismissed(call.requireRoute())
}
