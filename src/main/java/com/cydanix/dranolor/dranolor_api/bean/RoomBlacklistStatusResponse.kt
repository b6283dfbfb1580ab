package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/*
  黑名单状态响应
 */
data class RoomBlacklistStatusResponse(
    @SerializedName("is_blacklisted") val isBlacklisted: Boolean=false, // true:在黑名单中 false:不在黑名单中
    @SerializedName("member_id") val memberId: Long=0,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("gender") val gender: Int=0,
    @SerializedName("vip_level") val vipLevel: Int = 0
) :JsonBean()
