/*
 * Routes "/show/face/auth/dialog" calls to UiKitModule.showFaceAuthAgreement with the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.uikit.UiKitModule

@Keep
class UiKitModuleOnShowFaceAuthTipDialogConsumer : SchemaPatternConsumer("", "/show/face/auth/dialog") {
    /**
     * Int.MAX_VALUE is reported unconditionally as this consumer's priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = UiKitModule.showFaceAuthAgreement(call.requireRoute())
}
