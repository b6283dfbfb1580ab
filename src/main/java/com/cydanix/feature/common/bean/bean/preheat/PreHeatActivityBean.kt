/*
 * Models a preheat activity as parsed by Gson: each @SerializedName maps a snake_case JSON key to
 * a camelCase property, and keys missing from the JSON keep the constructor defaults of zero or
 * null. Start and end times are Long values, and the owner and subscriber list arrive as nested
 * RoomOwnerBean and SubscribedUserBean objects. As a data class, its equality and copy cover every
 * constructor property.
 */
package com.cydanix.feature.common.bean.bean.preheat

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 预热活动数据模型
 */
data class PreHeatActivityBean(
    @SerializedName("activity_id")
    var activityId: Long = 0L,
    @SerializedName("room_id")
    var roomId: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("member_id")
    var memberId: Int = 0,
    @SerializedName("activity_name")
    var activityName: String? = null,
    @SerializedName("activity_description")
    var activityDescription: String? = null,
    @SerializedName("activity_type")
    var activityType: String? = null,
    @SerializedName("start_time")
    var startTime: Long = 0L,
    @SerializedName("end_time")
    var endTime: Long = 0L,
    @SerializedName("status_text")
    var statusText: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("button_type")
    var buttonType: Int = 0,
    @SerializedName("subscribers_count")
    var subscribersCount: Int = 0,
    @SerializedName("subscribers_display")
    var subscribersDisplay: String? = null,
    @SerializedName("room_avatar")
    var roomAvatar: String? = null,
    // 房主信息
    @SerializedName("room_owner")
    var roomOwner: RoomOwnerBean? = null,
    // 背景图URL
    @SerializedName("bg_url")
    var bgUrl: String? = null,
    // 边框颜色
    @SerializedName("border_color")
    var borderColor: String? = null,
    // 已预约用户列表
    @SerializedName("subscribed_users")
    var subscribedUsers: ArrayList<SubscribedUserBean>? = null
) : JsonBean() {
    /**
     * Lists the known activityType strings, but activityType itself is a plain String, so nothing
     * here stops other values from being stored.
     */
    companion object {
        // 活动类型常量
        const val ACTIVITY_TYPE_PK = "pk"
        const val ACTIVITY_TYPE_GAME = "game"
        const val ACTIVITY_TYPE_BOSS = "boss"
        const val ACTIVITY_TYPE_LOTTERY = "lottery"
        const val ACTIVITY_TYPE_SOCIAL = "social"
        const val ACTIVITY_TYPE_OTHER = "other"
    }
}
