/*
 * Handles "/huawei/pay/ability" tasks by passing the task's required route to RouteFactory.create
 * and returning the PayPresenter.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import pay.huawei.RouteFactory
import pay.PayPresenter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class HuaWeiPayModuleGetHuaweiPayAbilityConsumer : SchemaPatternConsumer(
  "",
  "/huawei/pay/ability") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared PayPresenter type means callers see a PayPresenter even if create returns a
   * subtype.
   */
  override fun consume(call: RoutingTask<*>): PayPresenter =
    RouteFactory.create(call.requireRoute())
}
