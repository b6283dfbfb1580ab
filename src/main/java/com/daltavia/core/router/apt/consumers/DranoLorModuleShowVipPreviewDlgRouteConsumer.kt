/*
 * Forwards "/show/vip/preview/dlg" tasks to DranoLorModule.showVipPreviewDialog using the task's
 * required route. Consume yields no value, and getPriority returns Int's maximum.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowVipPreviewDlgRouteConsumer : SchemaPatternConsumer("", "/show/vip/preview/dlg") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.showVipPreviewDialog(call.requireRoute())
    }
}
