/*
 * Carries an order id, a nested Member object and a coin cost parsed from JSON; costCoin is a Long
 * defaulting to 0.
 */
package com.alrivio.core.common.data.voice_match

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

data class LorsaFenInviteBean(
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("member")
    var member: Member? = null,
    @SerializedName("cost_coin")
    var costCoin: Long = 0
) : JsonBean()
