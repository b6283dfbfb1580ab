package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a default, so an omitted value leaves zero or null.
 */
data class FamilyContribRecord(
    @c_2("member_id") var memberId: Long = 0,
    @c_2("text") var text: String? = null,
    @c_2("amount") var amount: Long = 0,
    @c_2("created_at") var createdAt: Long = 0
) : JsonBean()
