/*
 * Handles "/login/huawei/silent/login" tasks by passing the task's required route to
 * LoginHuaweiModule2.signInSilently and returning its slot.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import com.alrivio.login.common.bean.LoginBean
import login.LoginHuaweiModule2
import model.Outcome
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LoginHuaweiModuleSilentLoginConsumer : SchemaPatternConsumer(
  "",
  "/login/huawei/silent/login") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The slot's value type is Outcome<LoginBean>, so a caller reading it gets the LoginBean wrapped
   * in Outcome and must unwrap it.
   */
  override fun consume(call: RoutingTask<*>): CallbackSlot<Outcome<LoginBean>> =
    LoginHuaweiModule2.signInSilently(call.requireRoute())
}
