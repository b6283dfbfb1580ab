/*
 * Describes one member record with ids, profile details and an ISO code, all optional.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class SearchHiMemberBean(
    @SerializedName("member_id") val memberId: Long? = null,
    val id: String? = null,
    val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    @SerializedName("iso_code") val isoCode: String? = null
) : JsonBean()
