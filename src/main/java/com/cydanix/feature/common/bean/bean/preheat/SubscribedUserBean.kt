package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 被预约的用户
 */
data class SubscribedUserBean(
        @SerializedName("member_id") var memberId: Int = 0,
        @SerializedName("nickname") var nickname: String? = null,
        @SerializedName("avatar_url") var avatarUrl: String? = null
) : JsonBean()
