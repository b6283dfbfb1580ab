/*
 * Handles "/login/open/huawei/login/dialog" tasks by passing the task's required route to
 * LoginHuaweiModule2.createLoginDialog and returning its LoginListenable.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.login.LoginListenable
import login.LoginHuaweiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LoginHuaweiModuleOpenHuaweiLoginDialogConsumer : SchemaPatternConsumer(
  "",
  "/login/open/huawei/login/dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared LoginListenable type pins the result type, so callers see a LoginListenable even
   * if createLoginDialog returns a subtype.
   */
  override fun consume(call: RoutingTask<*>): LoginListenable =
    LoginHuaweiModule2.createLoginDialog(call.requireRoute())
}
