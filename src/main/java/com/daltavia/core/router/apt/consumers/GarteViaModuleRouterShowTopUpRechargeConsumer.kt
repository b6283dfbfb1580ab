package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import gartevia.GarteViaRouter
import routeconsumer.RouteConsumer
import routecall.RouteCall

@Keep
class GarteViaModuleRouterShowTopUpRechargeConsumer : RouteConsumer("", "/page/show/top/up/recharge") {
    override val priority: Int
        get() = Int.MAX_VALUE

    /**
     * Returns Unit; the route only triggers showing the page and yields no result.
     */
    override fun consume(call: RouteCall<*>) {
        GarteViaRouter.showTopUpRecharge(call.params())
    }
}
