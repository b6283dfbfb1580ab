package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field is nullable with a null default; memberId is a Long, id a String.
 */
data class SearchHiMemberBean(
    @c_2("member_id") val memberId: Long? = null,
    val id: String? = null,
    val nickname: String? = null,
    @c_2("avatar_url") val avatarUrl: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    @c_2("iso_code") val isoCode: String? = null
) : JsonBean()
