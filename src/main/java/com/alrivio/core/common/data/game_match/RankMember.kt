/*
 * Holds one ranked member entry, which Gson fills from the snake_case JSON keys named in each
 * annotation.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RankMember (
    @SerializedName("rank") var rank: Long? = null,
    @SerializedName("id") var id: String? = null ,
    @SerializedName("member_id") var memberId: String? = null ,
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("avatar") var avatar: String? = null
): JsonBean()
