package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.MainRouteHandler
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MainModuleSwitchAndScrollToMineGameConsumer : SchemaPatternConsumer(
  "",
  "/main/switch/scroll/mine/game") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Switches home to the discover tab and scrolls to the mining game.
   */
  override fun consume(call: RoutingTask<*>) =
    MainRouteHandler.selectDiscoverTab(call.requireRoute())
}
