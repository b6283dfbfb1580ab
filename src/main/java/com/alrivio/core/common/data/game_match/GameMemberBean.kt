/*
 * Gson-mapped member summary with an id, a separate member_id, a nickname and an avatar URL; every
 * field defaults to null.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class GameMemberBean(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("member_id")
    var member_id: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("avatar_url")
    var avatar: String? = null
) : JsonBean()
