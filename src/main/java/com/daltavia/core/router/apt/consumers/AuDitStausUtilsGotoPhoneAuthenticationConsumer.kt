package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import logout.LogoutHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class AuDitStausUtilsGotoPhoneAuthenticationConsumer() : SchemaPatternConsumer(
    "",
    "/settings/auditStatus"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The only effect is goLogoutAccount with the route, and the caller gets no value back.
     */
    override fun consume(call: RoutingTask<*>) {
        LogoutHelper.goLogoutAccount(call.requireRoute())
    }
}
