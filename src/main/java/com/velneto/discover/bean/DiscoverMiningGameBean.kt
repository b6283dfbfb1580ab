/*
 * Discover list item that wraps optional mining game info and reports view type 11.
 */
package com.velneto.discover.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.velneto.game.mining.bean.MiningGameInfoBean

class DiscoverMiningGameBean(
    var data: MiningGameInfoBean? = null
) : DiscoverBean() {
    override fun itemViewType(): Int {
        return 11
    }

}
