/*
 * Banner item for the discover list that carries an image URL, a route and a display size.
 */
package com.velneto.discover.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean

/**
 * 发现页 -banner
 */
class DiscoverBannerBean : DiscoverBean() {
    /**
     * Reports view type 0, which is the same value RankListBean returns.
     */
    override fun itemViewType(): Int {
        return 0
    }

    var bannerImgUrl: String? = null
    var route: String? = null
    var width: Float = 336f
    var height: Float = 99f
}
