/*
 * Handles "/get/app/language/code" tasks by passing the task's required route to
 * LocaleHelper.getAppName and returning its String.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.locale.LocaleHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LanguageModuleGetAppLanguageCodeConsumer : SchemaPatternConsumer(
  "",
  "/get/app/language/code") {

  /**
   * Int.MAX_VALUE is the top of the Int range, so no consumer can report a higher priority.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RoutingTask<*>): String =
    LocaleHelper.getAppName(call.requireRoute())
}
