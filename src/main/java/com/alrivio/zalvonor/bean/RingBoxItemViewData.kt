/*
 * Holds one row of a ring box list, where viewType selects one of the four companion constants and
 * the row can carry a ring gift, a title and description, or exchange info.
 */
package com.alrivio.zalvonor.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.feature.config.bean.RingExchangeBean

class RingBoxItemViewData : JsonBean() {

    /**
     * Defaults to a ring row when the caller never sets it.
     */
    var viewType = VIEW_TYPE_RING

    var ring: Gift? = null
    var title: String? = null
    var desc: String? = null
    var exchange_info: RingExchangeBean? = null

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_RING = 1
        const val VIEW_TYPE_EXCHANGE = 2
        const val VIEW_TYPE_EXCHANGE_TITLE = 3
    }

}
