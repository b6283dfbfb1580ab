/*
 * Holds one room-level payload decoded by Gson: each property is bound to its JSON key by
 * SerializedName, so a Kotlin name such as todayTotalExp can differ from its key (today_exp).
 * Renaming a property leaves parsing unchanged as long as the annotation stays.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * A key missing from the JSON then leaves its list or object null and its count zero.
 */
data class RoomLevelBean(

    /**
     * 房间等级配置
     */
    @SerializedName("room_level_config")
    var roomLevelConfig: RoomLevelInfoBean? = null,

    /**
     * 距离当天结束的倒计时
     */
    @SerializedName("today_end_countdown")
    var todayEndCountdown: Long = 0,

    /**
     * 当天获得的总经验值
     */
    @SerializedName("today_exp")
    var todayTotalExp: Long = 0,

    /**
     * 房间热度信息
     */
    @SerializedName("heat_room_info")
    var heatRoomInfo: HeartRoomBean? = null,

    /**
     * 房间等级
     */
    @SerializedName("rank_level")
    var rankLevel: Int = 0,

    /**
     * 满足关系的任务列表
     */
    @SerializedName("relation_task_infos")
    var relationTaskInfos: List<RoomLevelTaskBean>? = null,

    /**
     * 金币的任务列表
     */
    @SerializedName("coin_tasks")
    var coinTasks: List<RoomLevelTaskBean>? = null,

    /**
     * 权限列表
     */
    @SerializedName("privileges")
    var privileges: List<RoomPrivilegeBean>? = null,
    /**
     * 提高房间热度列表
     */
    @SerializedName("room_heat_settings")
    var roomHeatSettings: List<RoomHeatingHelpBean>? = null
) : JsonBean()
