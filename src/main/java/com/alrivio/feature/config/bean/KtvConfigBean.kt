package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * custom_tags, each tag in it and applause_gift_id may all be null.
 */
class KtvConfigBean : JsonBean() {
    //ktv开关
//true 开 false 关
    var ktv_switch: Boolean = false

    //ktv周榜链接
    var ktv_week_rank_link: String? = null

    //自定义ktv标签列表
    var custom_tags: List<KtvTag?>? = null

    //点赞打call礼物
    var applause_gift_id: Int? = null
}
