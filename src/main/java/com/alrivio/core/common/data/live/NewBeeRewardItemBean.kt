package com.alrivio.core.common.data.live

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 萌新礼包奖励项
 *
 * @param uid 用户ID
 * @param nickname 昵称
 * @param avatar 头像链接
 * @param stages 该用户达到的阶梯列表
 */
data class NewBeeRewardItemBean(
    @SerializedName("uid") var uid: Long = 0L,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("stages") var stages: List<NewBeeRewardStageBean>? = null
): JsonBean()
