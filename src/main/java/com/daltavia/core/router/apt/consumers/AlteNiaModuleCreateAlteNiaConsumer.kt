package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.altenia.AlteNiaRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class AlteNiaModuleCreateAlteNiaConsumer : SchemaPatternConsumer(
  "",
  "/create/interest/card") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The inferred return type tracks openAlteNia, so a change to that method alters this
   * override.
   */
  override fun consume(call: RoutingTask<*>) =
    AlteNiaRouteHandler.openAlteNia(call.requireRoute())
}
