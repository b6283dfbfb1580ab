package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class H5RankListBean(
    @c_2("name")
    var name: String? = null,//名称

    @c_2("url")
    var url: String? = null,//h5链接

    @c_2("index_type")
    var indexType: String? = null,//页面布局类型

    @c_2("offline_ts")
    var offlineTs: Long = 0,//排行榜下架时间戳

    @c_2("show_offline_tip")
    var showOfflineTip: Boolean = false,//房间公屏显示排行榜下架通知
) : JsonBean()
