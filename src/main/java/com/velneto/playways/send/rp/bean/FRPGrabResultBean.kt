/*
 * Result of grabbing a red packet, read from JSON by Gson; frpRewardType and status are checked
 * against the constants below.
 */
package com.velneto.playways.send.rp.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Only status has no default, so building this in Kotlin code needs status passed.
 */
data class FRPGrabResultBean(
    @SerializedName("frp_id")
    var frpId: String? = null,
    @SerializedName("frp_reward_type")
    var frpRewardType: Int = 0,
    @SerializedName("num")
    var num: Long = 0,
    @SerializedName("status")
    var status: Int
) : JsonBean() {

    companion object {
        //抢到币的红包
        const val REWARD_TYPE_RED_PACKET = 1

        //抢到魔晶的红包
        const val REWARD_TYPE_MINING = 2

        //抢红包成功
        const val STATUS_GRAB_SUCCESS = 0
    }
}
