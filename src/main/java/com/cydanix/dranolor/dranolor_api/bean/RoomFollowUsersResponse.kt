package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.google.gson.annotations.SerializedName

/*
  房间关注用户列表响应
 */
data class RoomFollowUsersResponse(
    @SerializedName("users") val users: List<DranoLorMember>? = null,//关注用户列表
    @SerializedName("total_count") val totalCount: Int =0, // 总数量
    @SerializedName("has_more") val hasMore: Boolean =false, // 是否有更多
    @SerializedName("last_id") val lastId: Long? =null // 最后一个id
) :JsonBean()
