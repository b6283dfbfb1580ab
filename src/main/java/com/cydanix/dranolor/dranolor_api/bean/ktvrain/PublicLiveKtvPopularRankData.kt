/*
 * Pairs the hot_list of ranking entries with a separate myself entry; both start null.
 */
package com.cydanix.dranolor.dranolor_api.bean.ktvrain

import com.alrivio.core.common.bean.JsonBean

/**
 * 热门榜单
 */
class PublicLiveKtvPopularRankData : JsonBean() {
    var hot_list: List<PublicLiveKtvPopularRankBean>? = null
    var myself: PublicLiveKtvPopularRankBean? = null
}
