/*
 * Discover title row of view type 1. By default the search is shown and the right button hidden.
 */
package com.com.velneto.game_entry.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean

class DiscoverTitleBean:DiscoverBean() {

    var title: String? = null

    var showSearch = true

    var showRightBtn = false

    override fun itemViewType(): Int {
        return 1
    }
}
