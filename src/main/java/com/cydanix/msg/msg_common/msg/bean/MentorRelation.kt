/*
 * Holds the list under JSON key users, with its elements typed only as Any.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorRelation(
    @SerializedName("users")
    val users: List<Any>? = null
): JsonBean()
