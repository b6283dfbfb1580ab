/*
 * Handles each payment-success item by routing to the recharge-success dialog with its product id,
 * then routing a mining game info refresh 300 ms later.
 */
package com.cydanix.manager

import config.ProductInfo2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.router2.Router

object PaySuccessCollector : FlowCollector<ProductInfo2?> {

    override suspend fun emit(value: ProductInfo2?) {
        Router.route("/show/monopoly/recharge/success/dialog")
            .addParameter("product_id",value?.productId)
            .build()
        delay(300)
        Router.route("/refresh/mining/game/info").build()
    }

}
