/*
 * A Gson-mapped entry for one day of the check-in cycle. It holds the day number, a sign status
 * from the three constants below, and the coin, red-packet, VIP-day and garland values used for
 * that day.
 */
package com.velneto.check_in.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class DailyCheckInBean : JsonBean() {
    /**
     * A missing sign_status keeps the default 0, which equals SIGN_STATUS_CAN_NOT_SIGN, so such a
     * day is treated as not signable.
     */
    companion object {
        const val SIGN_STATUS_CAN_NOT_SIGN: Int = 0 // 不可签到
        const val SIGN_STATUS_CAN_SIGN: Int = 1 // 可签到
        const val SIGN_STATUS_HAS_SIGN: Int = 2 // 已经签到

    }

    // 连续签到天数
    @SerializedName("days")
    var days: Int = 0

    // 签到状态
    @SerializedName("sign_status")
    var signStatus: Int = 0

    // 奖励coin
    @SerializedName("award_coin")
    var awardCoin: Long = 0

    // 奖励红包
    @SerializedName("award_red_packet")
    var awardRePacket: Long = 0

    // vip使用天数
    @SerializedName("vip_use_day")
    var vip_use_day: Int = 0

    // 领取挖矿币
    @SerializedName("mine_coin")
    var mineCoin: Long = 0

    // 花环id
    @SerializedName("garland_id")
    var garlandId: Int = 0
}
