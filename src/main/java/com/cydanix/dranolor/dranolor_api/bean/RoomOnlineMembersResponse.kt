/*
 * Holds one Gson-parsed page of online room members, their total count and a paging cursor.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.google.gson.annotations.SerializedName

data class RoomOnlineMembersResponse(
    @SerializedName("members") val members: List<DranoLorMember>? = null,
    @SerializedName("total_count") val totalCount: Int = 0,
    @SerializedName("last_id") val lastId: Long = 0
) : JsonBean() {
    /**
     * Needs a non-empty page and a lastId above 0; null members count as size 0, so three members
     * with lastId 0 gives false.
     */
    val hasMore: Boolean
        get() = (members?.size ?: 0) > 0 && lastId > 0
}
