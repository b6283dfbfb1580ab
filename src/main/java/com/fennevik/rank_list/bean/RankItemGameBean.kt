/*
 * Holds one game ranking row for a single member, filled by Gson from JSON with a win count,
 * avatar and an optional nested frame bean.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The JSON key delta fills levelUpScore, so renaming either one breaks the mapping. memberId and
 * winCount stay 0 when their keys are absent.
 */
data class RankItemGameBean(
    @field:SerializedName("rank")
    var rank: Long? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("member_id")
    var memberId: Long = 0,
    @field:SerializedName("nickname")
    var nickname: String? = null,
    @field:SerializedName("avatar")
    var avatar: String? = null,
    @field:SerializedName("win_count")
    var winCount: Long = 0,
    @field:SerializedName("delta")
    var levelUpScore: Long? = null,
    @field:SerializedName("avatar_frame")
    var avatarFrame: RankFrameBean? = null,
) : JsonBean()
