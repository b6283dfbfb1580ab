/*
 * Answers "/get/is_coin_merchant_room" with the non-null Boolean from
 * DranoLorModule.isCoinMerchantRoom, which is computed from the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsCoinMerchantRoomConsumer : SchemaPatternConsumer("", "/get/is_coin_merchant_room") {
    override fun getPriority() = Int.MAX_VALUE
    override fun consume(call: RoutingTask<*>): Boolean = DranoLorModule.isCoinMerchantRoom(call.requireRoute())
}
