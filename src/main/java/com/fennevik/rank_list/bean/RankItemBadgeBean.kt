package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * delta            升级所需要的积分
 * score            积分
 */
data class RankItemBadgeBean(
    @SerializedName("id") var id: String? = null,

    @SerializedName("member_id") var memberId: Long = 0,

    @SerializedName("nickname") var nickname: String? = null,

    @SerializedName("avatar") var avatar: String? = null,

    @SerializedName("rank") var rank: Long? = null,

    @SerializedName("score") var score: Long = 0,

    @SerializedName("vip_info") var vip: RankVipBean? = null,

    @SerializedName("avatar_frame") var avatarFrame: RankFrameBean? = null,

    @SerializedName("delta") var levelUpScore: Long? = null,

    @SerializedName("tier_icons") var badgeList: List<String>? = null
) : JsonBean()
