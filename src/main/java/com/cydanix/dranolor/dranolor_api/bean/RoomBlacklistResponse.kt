/*
 * A page of blacklist records, carrying the total count and the last id returned by the server.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/*
  黑名单列表响应
 */
data class RoomBlacklistResponse(
    @SerializedName("list") val list: MutableList<BlacklistRecord>? = null,//黑名单列表
    @SerializedName("total_count") val totalCount: Int =0, // 总数量
    @SerializedName("last_id") val lastId: Long =0L // 最后一个id
) :JsonBean(){
    /**
     * True only when lastId is positive and the list has at least one record, so lastId 0 or an
     * empty list ends paging.
     */
    val hasMore: Boolean
        get() = lastId>0 && !list.isNullOrEmpty()
}
