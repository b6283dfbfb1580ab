/*
 * Reward tier grouping a list of FRRewardBean items with a level string, an original price and a
 * gift worth.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class GarteViaRewardBean : JsonBean() {

    @SerializedName("first_recharge_reward")
    var garteViaReward: List<FRRewardBean>? = null

    @SerializedName("level")
    var level: String? = null

    @SerializedName("original_price")
    var originalPrice: Long = 0

    /**
     * Read from the JSON key worth_gift_v64100, not worth_gift.
     */
    @SerializedName("worth_gift_v64100")
    var worthGift: Long = 0

    @SerializedName("discount_url")
    var discountUrl: String = ""
}
