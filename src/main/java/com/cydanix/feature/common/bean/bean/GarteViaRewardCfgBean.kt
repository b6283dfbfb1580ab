package com.cydanix.feature.common.bean.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class GarteViaRewardCfgBean : JsonBean() {

    /**
     * A fresh instance starts at 30 and 100 here, not 0.
     */
    @c_2("unlock_withdraw_reward_money")
    var unlockWithdrawRewardMoney: Long = 30

    @c_2("unlock_withdraw_lv2_reward_money")
    var unlockWithdrawLv2RewardMoney: Long = 100

    @c_2("daily_rewards")
    var drRewards: MutableList<GarteViaRewardBean>? = null

    @c_2("fr_rewards2")
    var frRewards: MutableList<GarteViaRewardBean>? = null

}
