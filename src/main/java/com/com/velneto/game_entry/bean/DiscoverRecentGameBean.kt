/*
 * Discover list item that holds recently played games and reports view type 9.
 */
package com.com.velneto.game_entry.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean

/**
 * desc   : 最近游戏列表
 */
class DiscoverRecentGameBean:DiscoverBean() {
    var recentPlayList: List<TopEnterBean>? = null

    override fun itemViewType(): Int {
        return 9
    }

}
