/*
 * Recharge reward tier pairing a tier level size with a quantity num, both Long and defaulting to
 * 0.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FRPRechargeRewardBean (
    /**
     * 档位等级
     */
    @SerializedName("size")
    var size: Long = 0,
    /**
     * 数量
     */
    @SerializedName("num")
    var num: Long = 0
) : JsonBean()
