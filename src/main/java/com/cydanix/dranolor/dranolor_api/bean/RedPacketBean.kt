/*
 * Carries red-packet status: the pending and daily accumulated amounts as Long, limit flags that
 * stay null until set, and accumulated live minutes.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class RedPacketBean : JsonBean() {

    // 待领取红包金额
    var reward_money: Long? = 0L
    //是否已领完每日金额
    var reward_daily_limit : Boolean? = null
    //是否达到红包领取上限
    var reward_limit: Boolean? = null
    //累加红包领取直播分钟数
    var reward_live_mins: Int? = 0
    //每日红包累积金额
    var daily_reward_progress: Long? = 0L
}
