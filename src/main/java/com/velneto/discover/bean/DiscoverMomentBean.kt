/*
 * Discover list item that wraps an optional moment and reports view type 10.
 */
package com.velneto.discover.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.feature.moment.common.bean.Moment

class DiscoverMomentBean(val moment: Moment? = null) : DiscoverBean() {

    override fun itemViewType(): Int {
        return 10
    }
}
