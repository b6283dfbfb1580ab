/*
 * Hands "/show/qqm/dialog" tasks to DranoLorModule.showInputPwdOrQqmDialog with their required
 * route. Consume returns Unit, so the caller gets no result back from the dialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowInputPwdOrQqmDialogConsumer : SchemaPatternConsumer("", "/show/qqm/dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.showInputPwdOrQqmDialog(call.requireRoute())
    }
}
