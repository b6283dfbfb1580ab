package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class GarteViaRewardBean : JsonBean() {

    @c_2("first_recharge_reward")
    var garteViaReward: List<FRRewardBean>? = null

    @c_2("level")
    var level: String? = null

    @c_2("original_price")
    var originalPrice: Long = 0

    /**
     * The property name drops the key's suffix; search by the key.
     */
    @c_2("worth_gift_v64100")
    var worthGift: Long = 0

    @c_2("discount_url")
    var discountUrl: String = ""
}
