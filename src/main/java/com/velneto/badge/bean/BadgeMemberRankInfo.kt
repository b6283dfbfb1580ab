package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import com.alrivio.core.common.data.member.MemberVipInfo
import json.FieldName

class BadgeMemberRankInfo : JsonBean() {

    @FieldName("id")
    var id: String? = null

    /**
     * Defaults to 0 when member_id is missing.
     */
    @FieldName("member_id")
    var memberId: Long = 0

    @FieldName("nickname")
    var nickname: String? = null

    @FieldName("avatar")
    var avatar: String? = null

    /**
     * Score and rank are nullable, so a missing value can be told apart from 0.
     */
    @FieldName("score")
    var score: Long? = null

    @FieldName("rank")
    var rank: Long? = null

    @FieldName("avatar_frame")
    var avatarFrame: Brand? = null

    @FieldName("vip_info")
    var vipInfo: MemberVipInfo? = null

}
