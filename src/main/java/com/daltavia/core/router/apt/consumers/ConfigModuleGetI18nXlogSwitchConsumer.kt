/*
 * Answers the "/get/config/i18n_xlog_switch" route with the Boolean that
 * RouteConfigProvider.isI18nXlogEnabled returns for the task's route, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.config2.RouteConfigProvider
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConfigModuleGetI18nXlogSwitchConsumer() : SchemaPatternConsumer(
    "",
    "/get/config/i18n_xlog_switch"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean =
        RouteConfigProvider.isI18nXlogEnabled(call.requireRoute())
}
