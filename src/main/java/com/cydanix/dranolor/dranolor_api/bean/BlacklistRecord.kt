/*
 * Describes one blacklist entry with a numeric id, optional user details and a creation time, each
 * defaulting to zero or null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BlacklistRecord(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("user")
    val user: BlacklistUserInfo? = null,
    @SerializedName("created_at")
    val createdAt: Long = 0
) : JsonBean()
