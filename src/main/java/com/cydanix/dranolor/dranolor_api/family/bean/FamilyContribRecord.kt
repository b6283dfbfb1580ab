/*
 * One contribution record, with zero defaults for its numbers. Gson's SerializedName binds
 * snake_case JSON keys such as created_at to these camelCase properties.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyContribRecord(
    @SerializedName("member_id") var memberId: Long = 0,
    @SerializedName("text") var text: String? = null,
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("created_at") var createdAt: Long = 0
) : JsonBean()
