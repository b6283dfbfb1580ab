/*
 * Groups MonopolyRewardBean entries under a level string, one tier below MonopolyCfgBean.
 */
package com.cydanix.feature.common.bean.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class MonopolyProductBean : JsonBean() {

    @SerializedName("level")
    var level: String? = null

    @SerializedName("reward_list")
    var rewardList: List<MonopolyRewardBean>? = null

}
