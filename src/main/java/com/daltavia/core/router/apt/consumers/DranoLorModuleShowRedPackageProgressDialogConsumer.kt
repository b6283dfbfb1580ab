/*
 * Connects "/friend_live/show_red_packet_dialog" to DranoLorModule.showRedPackageProgressDialog.
 * Consume passes only call.requireRoute() and returns nothing; the priority is 2147483647, the
 * largest Int.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleShowRedPackageProgressDialogConsumer : SchemaPatternConsumer("", "/friend_live/show_red_packet_dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.showRedPackageProgressDialog(call.requireRoute())
    }
}
