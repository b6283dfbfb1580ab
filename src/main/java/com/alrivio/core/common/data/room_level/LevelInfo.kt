package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/** 房间等级信息 */
data class LevelInfo(
    /** 房间等级 */
    @SerializedName("level") var level: Int = 0,
    /** 经验 */
    @SerializedName("exp") var exp: Long = 0,
    /** 经验最大值 */
    @SerializedName("exp_max") var expMax: Long = 0,
    /** 进度条颜色 */
    @SerializedName("line_color") var lineColor: String? = null,
    /** 背景 */
    @SerializedName("background") var background: String? = null,
    /** 等级图标背景颜色设置 */
    @SerializedName("icon_background_color") var iconBackgroundColor: String? = null,
    /** 房间id */
    @SerializedName("room_id") var roomId: Int = 0,
    /** 房间名称 */
    @SerializedName("room_name") var roomName: String? = null,
    /** 等级颜色 */
    @SerializedName("level_color") var levelColor: String? = null,
    /** 房间图标 */
    @SerializedName("room_avatar") var roomAvatar: String? = null
) : JsonBean() {

}
