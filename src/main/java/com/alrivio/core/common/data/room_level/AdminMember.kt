/*
 * Describes a room admin decoded from JSON: numeric member id, nickname, avatar link, string id
 * and role name.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class AdminMember(
    @SerializedName("member_id") var memberId: Long = 0,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("avatar_url") var avatarUrl: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("role_name") var roleName: String? = ""
) : JsonBean()
