package com.cydanix.feature.common.bean.bean.liveroom

import k9.c_2

/**
 * <pre>
 * 直播信息
 * </pre>
 */

class DiscoverLiveRoomBean : DiscoverBean() {

    @c_2("mode")
    var mode: Int? = null
    /**
     * 计算当前模式显示的类型
     */
    override fun itemViewType(): Int {
        // Null or unlisted modes fall to ITEM_TYPE_LIVE_ROOM_GAME. For example, 27 maps to CP, 25
        // to LEAGUE, and null to GAME.
        return when (mode) {
            24, 27 -> ITEM_TYPE_LIVE_ROOM_CP
            22, 25, 26, 28 -> ITEM_TYPE_LIVE_ROOM_LEAGUE
            else -> ITEM_TYPE_LIVE_ROOM_GAME
        }
    }

    @c_2("avatar_url")
    var avatarUrl: String? = null

    @c_2("id")
    var id: Int? = null

    @c_2("room_type")
    var roomType: Int? = null

    @c_2("title_theme")
    var titleTheme: String? = null

    @c_2("live_count")
    var liveCount: Int? = null

    @c_2("ext")
    var ext: Ext? = null

    @c_2("status")
    var status: Int? = null

    /**
     * 排序值
     */
    @c_2("sort_value")

    var sortValue: Int? = null

    @c_2("background_url")
    var backgroundUrl: String? = null

    @c_2("online_avatar_list")
    var onlineAvatarList: List<String>? = null

    /**
     * Defaults to false but is nullable, so null can still be held.
     */
    @c_2("lock_state")
    var lockState: Boolean? = false
}
