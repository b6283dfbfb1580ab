/*
 * Handles the path "/get/client/local/html/config/bean" by parsing the task's required route into
 * a ClientLocalHtmlConfigBean and returning it to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import htmlconfig.LocalHtmlConfigParser
import routing.SchemaPatternConsumer
import app.route2.RoutingTask

@Keep
class ConfigModuleGetClientLocalHtmlConfigBeanConsumer : SchemaPatternConsumer("", "/get/client/local/html/config/bean") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): ClientLocalHtmlConfigBean {
        // The route goes to the parser unchanged, with no checks here.
        return LocalHtmlConfigParser.parse(call.requireRoute())
    }
}
