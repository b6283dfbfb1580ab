package com.velneto.ui.res.jackpot

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 中奖玩家信息
 * @see com.alrivio.core.common.bean.JsonBean
 */
data class JackpotWinMember(
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("member_id") val memberId: Long = 0,
    @SerializedName("nickname") val nickname: String? = null
) : JsonBean()
