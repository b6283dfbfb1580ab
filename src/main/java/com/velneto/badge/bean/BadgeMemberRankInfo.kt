/*
 * Gson-mapped ranking entry for one member, holding identity and display fields, score, rank,
 * avatar frame and VIP info.
 */
package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import com.alrivio.core.common.data.member.MemberVipInfo
import com.google.gson.annotations.SerializedName

class BadgeMemberRankInfo : JsonBean() {

    @SerializedName("id")
    var id: String? = null

    /**
     * This field is not nullable, so it keeps 0 when the JSON omits it. score and rank stay null
     * in that case.
     */
    @SerializedName("member_id")
    var memberId: Long = 0

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("score")
    var score: Long? = null

    @SerializedName("rank")
    var rank: Long? = null

    @SerializedName("avatar_frame")
    var avatarFrame: Brand? = null

    @SerializedName("vip_info")
    var vipInfo: MemberVipInfo? = null

}
