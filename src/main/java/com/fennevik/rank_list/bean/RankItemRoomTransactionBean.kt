/*
 * Gson maps one room ranking row, with the same fields and JSON keys as RankItemRichManBean,
 * including "delta" read into levelUpScore.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a missing key keeps memberId and score at 0 and leaves
 * the nullable fields null.
 */
data class RankItemRoomTransactionBean(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("member_id")
    var memberId: Long = 0L,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("rank")
    var rank: Long? = null,

    @SerializedName("score")
    var score: Long = 0,

    @SerializedName("vip_info")
    var vip: RankVipBean? = null,

    @SerializedName("avatar_frame")
    var avatarFrame: RankFrameBean? = null,

    @SerializedName("delta")
    var levelUpScore: Long? = null,
) : JsonBean()
