/*
 * Handles "/get/language/str" tasks by passing the task's required route to
 * LocaleHelper.getErrorMessage and returning its String.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.locale.LocaleHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LanguageModuleGetLanguageStrConsumer : SchemaPatternConsumer(
  "",
  "/get/language/str") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared String type is non-nullable, so callers receive a String and never a String?.
   */
  override fun consume(call: RoutingTask<*>): String =
    LocaleHelper.getErrorMessage(call.requireRoute())
}
