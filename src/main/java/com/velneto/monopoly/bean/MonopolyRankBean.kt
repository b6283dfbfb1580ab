/*
 * One ranking entry read from JSON; its score comes from the asset_count key.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the defaults: zero for rank and score, null for member.
 */
data class MonopolyRankBean(
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("asset_count")
    var scores: Long = 0,
    @SerializedName("member")
    var member: Member? = null
) : JsonBean()
