/*
 * Every field is nullable with a null default, and memberId, avatarUrl and isoCode read snake_case
 * JSON keys.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class SearchHiUserInfo(
    @SerializedName("member_id") val memberId: Long? = null,
    val id: String? = null,
    val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    @SerializedName("iso_code") val isoCode: String? = null
): JsonBean()
