/*
 * Matches "/enter/anchor/star/apply" with an empty first pattern argument and reports
 * Int.MAX_VALUE as priority. Consume forwards the task's required route to
 * MainRouteHandler.openStarAnchorApply.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleRouterEnterAnchorPlanApplyPageConsumer : SchemaPatternConsumer(
  "",
  "/enter/anchor/star/apply") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Opens the star-anchor application page from the H5 config.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.openStarAnchorApply(call.requireRoute())
}
