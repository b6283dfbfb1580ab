/*
 * Handles "/get/system/locale" tasks by passing the task's required route to
 * LocaleHelper.getLocale and returning its java.util.Locale.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import java.util.Locale
import app.locale.LocaleHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class LanguageModuleGetSystemLocaleConsumer : SchemaPatternConsumer(
  "",
  "/get/system/locale") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * The declared Locale type is non-nullable, so this override never hands callers a Locale?.
   */
  override fun consume(call: RoutingTask<*>): Locale =
    LocaleHelper.getLocale(call.requireRoute())
}
