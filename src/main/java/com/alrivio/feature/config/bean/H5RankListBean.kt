/*
 * Describes one H5 ranking list entry decoded from JSON, with its link, layout type and offline
 * timing.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so offlineTs stays 0 and showOfflineTip false when their keys are
 * absent.
 */
data class H5RankListBean(
    @SerializedName("name")
    var name: String? = null,//名称

    @SerializedName("url")
    var url: String? = null,//h5链接

    @SerializedName("index_type")
    var indexType: String? = null,//页面布局类型

    @SerializedName("offline_ts")
    var offlineTs: Long = 0,//排行榜下架时间戳

    @SerializedName("show_offline_tip")
    var showOfflineTip: Boolean = false,//房间公屏显示排行榜下架通知
) : JsonBean()
