/*
 * Handles "/game/quiz/question/dialog" tasks by passing the task's required route to
 * LorraNorModule.showQuestionDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.game.quiz.LorraNorModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LorraNorModuleOpenQuizQuestionDialogConsumer : SchemaPatternConsumer(
  "",
  "/game/quiz/question/dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>) =
    LorraNorModule.showQuestionDialog(call.requireRoute())
}
