/*
 * Configuration holding two withdrawal unlock amounts and the GarteViaRewardBean lists found under
 * daily_rewards and fr_rewards2.
 */
package com.cydanix.feature.common.bean.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class GarteViaRewardCfgBean : JsonBean() {

    @SerializedName("unlock_withdraw_reward_money")
    var unlockWithdrawRewardMoney: Long = 30

    @SerializedName("unlock_withdraw_lv2_reward_money")
    var unlockWithdrawLv2RewardMoney: Long = 100

    @SerializedName("daily_rewards")
    var drRewards: MutableList<GarteViaRewardBean>? = null

    @SerializedName("fr_rewards2")
    var frRewards: MutableList<GarteViaRewardBean>? = null

}
