/*
 * Holds one ranking entry that pairs two members. Gson fills it from JSON keys such as first_user
 * and adding_score, together with the intimacy icons, connecting line and ring image shown for the
 * pair.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. A missing adding_score
 * reads as 0, but a missing rank, intimacy_relation or level_up_score stays null, so callers can
 * tell a missing value from zero.
 */
data class RankItemCpBean(
    @field:SerializedName("first_user")
    var firstUser: Member? = null,
    @field:SerializedName("second_user")
    var secondUser: Member? = null,
    @field:SerializedName("adding_score")
    var addingScore: Long = 0,
    @field:SerializedName("rank")
    var rank: Long? = null,
    @field:SerializedName("intimacy_score_icon")
    var intimacyScoreIcon: String? = null,
    @field:SerializedName("intimacy_connect_line")
    var intimacyConnectLine: String? = null,
    @field:SerializedName("intimacy_relation")
    var intimacyRelation: Int? = null,
    @field:SerializedName("level_up_score")
    var levelUpScore: Long? = null,
    @field:SerializedName("ring_icon")
    var ring: String? = null,
) : JsonBean()
