/*
 * Handles "/main/fragment/get/container" tasks by passing the task's required route to
 * MainRouteHandler.getMainContainer and returning the ViewGroup.
 */
package com.daltavia.core.router.apt.consumers

import android.view.ViewGroup
import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleGetContainerConsumer : SchemaPatternConsumer(
  "",
  "/main/fragment/get/container") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared type is ViewGroup?, so callers must handle a null result.
   */
  override fun consume(call: RoutingTask<*>): ViewGroup? =
    MainRouteHandler.getMainContainer(call.requireRoute())
}
