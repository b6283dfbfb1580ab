/*
 * Handles "/login/open/bind/dialog" tasks by passing the task's required route to
 * LoginModule.openBindDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import cn.com.alrivio.login.api.LoginModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LoginModuleOpenBindDialogConsumer : SchemaPatternConsumer(
  "",
  "/login/open/bind/dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The return type is inferred from openBindDialog, so it follows that method's signature.
   */
  override fun consume(call: RoutingTask<*>) =
    LoginModule.openBindDialog(call.requireRoute())
}
