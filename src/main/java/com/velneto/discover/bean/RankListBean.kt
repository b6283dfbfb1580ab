/*
 * Discover list item that bundles several rank boards and reports view type 0.
 */
package com.velneto.discover.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean

data class RankListBean(var rank_info: List<RankInfo>?) : DiscoverBean() {
    override fun itemViewType(): Int {
        return 0
    }
}
