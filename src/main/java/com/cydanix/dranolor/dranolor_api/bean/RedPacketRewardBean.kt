/*
 * Reports a red-packet claim result: the amount, limit and daily-progress fields also found in
 * RedPacketBean, plus a result code, a message text and the per-round increment.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class RedPacketRewardBean : JsonBean() {

    // 待领取红包金额
    var reward_money: Long? = 0L
    //是否已领完每日金额
    var reward_daily_limit : Boolean? = null
    //是否达到红包领取上限
    var reward_limit: Boolean? = null
    //领取红包结果码
    var code: Int? = 0
    //提示文案
    var error: String? = null
    //每轮增加的红包金额
    var add_money_per_round: Long? = 0L
    //每日红包累积金额
    var daily_reward_progress: Long? = 0L
}
