/*
 * Holds a visitor's profile; each @SerializedName maps a snake_case JSON key to a camelCase
 * property. Every property has a default, so the class can be built with no arguments.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class VisitorUserInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("member_id")
    val memberId: Long = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar_url")
    val avatar: String? = null,
    @SerializedName("sex")
    val gender: Int = 0,
    @SerializedName("vip_level")
    val vipLevel: Int = 0,
    @SerializedName("join_room_ts")
    val joinRoomTs: Long = 0,
) : JsonBean()
