package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import htmlconfig.LocalHtmlConfigParser
import routeconsumer.RouteConsumer
import routecall.RouteCall

@Keep
class ConfigModuleGetClientLocalHtmlConfigBeanConsumer : RouteConsumer("", "/get/client/local/html/config/bean") {
    /**
     * Int.MAX_VALUE is the largest priority value; no consumer can declare a higher one.
     */
    override val priority: Int
        get() = Int.MAX_VALUE

    /**
     * Parses the bean from the route call's params.
     */
    override fun consume(call: RouteCall<*>): ClientLocalHtmlConfigBean {
        return LocalHtmlConfigParser.parse(call.params())
    }
}
