/*
 * Holds one member entry parsed from JSON; the key sex fills gender, and memberId is numeric while
 * id is a string.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BlacklistUserInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("member_id")
    val memberId: Long = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("sex")
    val gender: Int = 0,
) : JsonBean()
