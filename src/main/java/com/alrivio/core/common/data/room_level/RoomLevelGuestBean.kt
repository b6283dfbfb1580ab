/*
 * Carries level info, the admin list, the online and follow counts and room details as
 * Gson-decoded fields, each tied to its JSON key by SerializedName.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, absent keys yield null objects and zero counts.
 */
data class RoomLevelGuestBean(
     //*等级信息
    @SerializedName("level_info")
    var levelInfo: LevelInfo? = null,

    //*房间管理员
    @SerializedName("admin_list")
    var adminList: List<AdminMember>? = null,

    //*在线人数
    @SerializedName("online_count")
    var onlineCount: Int = 0,

    //*关注数
    @SerializedName("follow_count")
    var followCount: Int = 0,

    //*房间详细信息
    @SerializedName("room_info")
    var roomInfo: RoomInfo? = null
): JsonBean()
