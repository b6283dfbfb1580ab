/*
 * Gson model of a live room on the discover list: its nullable mode picks one of three live room
 * view types, and the other fields carry room display data from JSON.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * 直播信息
 * </pre>
 */

class DiscoverLiveRoomBean : DiscoverBean() {

    @SerializedName("mode")
    var mode: Int? = null
    /**
     * 计算当前模式显示的类型
     */
    override fun itemViewType(): Int {
        // For example, mode 24 gives ITEM_TYPE_LIVE_ROOM_CP and 26 gives
        // ITEM_TYPE_LIVE_ROOM_LEAGUE, while null or any other value, such as 1, falls to
        // ITEM_TYPE_LIVE_ROOM_GAME.
        return when (mode) {
            24, 27 -> ITEM_TYPE_LIVE_ROOM_CP
            22, 25, 26, 28 -> ITEM_TYPE_LIVE_ROOM_LEAGUE
            else -> ITEM_TYPE_LIVE_ROOM_GAME
        }
    }

    @SerializedName("avatar_url")
    var avatarUrl: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("room_type")
    var roomType: Int? = null

    @SerializedName("title_theme")
    var titleTheme: String? = null

    @SerializedName("live_count")
    var liveCount: Int? = null

    @SerializedName("ext")
    var ext: Ext? = null

    @SerializedName("status")
    var status: Int? = null

    /**
     * 排序值
     */
    @SerializedName("sort_value")

    var sortValue: Int? = null

    @SerializedName("background_url")
    var backgroundUrl: String? = null

    @SerializedName("online_avatar_list")
    var onlineAvatarList: List<String>? = null

    /**
     * Starts as false but stays nullable, so a JSON null can still set it to null.
     */
    @SerializedName("lock_state")
    var lockState: Boolean? = false
}
