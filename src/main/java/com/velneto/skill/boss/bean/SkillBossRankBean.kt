/*
 * Gson model for one ranking entry; the non-null fields default to zero or empty text when the
 * JSON omits them.
 */
package com.velneto.skill.boss.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

/**
 * The country property is read from the JSON key "icon", and sex stays null when it is absent.
 */
data class SkillBossRankBean(
        @SerializedName("damage")
        var damage: Long = 0L,
        @SerializedName("member_id")
        var memberId: String = "",
        @SerializedName("rank")
        var rank: Int = 0,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("sex")
        var sex: Int? = null,
        @SerializedName("value")
        var value: Int = 0,
        @SerializedName("icon")
        var country: String? = null,
) : BaseBean()
