/*
 * Carries a user's public profile for mentor features; every field is nullable and defaults to
 * null, so absent values leave gaps.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorUserInfo(
    @SerializedName("member_id")
    val userId: Long? = null,
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val age: Int? = null,
    val sex: Int? = null,
    @SerializedName("iso_code")
    val isoCode: String? = null,
    val flag: String? = null
) : JsonBean()
