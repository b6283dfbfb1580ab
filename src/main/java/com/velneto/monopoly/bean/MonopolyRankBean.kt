package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import k9.c_2

/**
 * scores holds the asset_count value; member defaults to null.
 */
data class MonopolyRankBean(
    @c_2("rank")
    var rank: Int = 0,
    @c_2("asset_count")
    var scores: Long = 0,
    @c_2("member")
    var member: Member? = null
) : JsonBean()
