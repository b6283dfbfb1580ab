package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * id and createdAt default to 0 and user to null when the keys are missing.
 */
data class BlacklistRecord(
    @c_2("id")
    val id: Long = 0,
    @c_2("user")
    val user: BlacklistUserInfo? = null,
    @c_2("created_at")
    val createdAt: Long = 0
) : JsonBean()
