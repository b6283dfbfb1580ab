/*
 * Handles "/wallet/check_first" by asking the shared WithDrawRouter instance to check the first
 * withdrawal for the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import withdraw.WithDrawRouter
import routing.SchemaPatternConsumer

@Keep
class MemberWalletModuleCheckFirstWithDrawConsumer :
    SchemaPatternConsumer("", "/wallet/check_first") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Hands back the CallbackSlot of WithDrawCheckResultBean that the router returns, rather than
     * Unit.
     */
    override fun consume(call: RoutingTask<*>): CallbackSlot<WithDrawCheckResultBean> =
        WithDrawRouter.instance.checkFirstWithDraw(call.requireRoute())
}
