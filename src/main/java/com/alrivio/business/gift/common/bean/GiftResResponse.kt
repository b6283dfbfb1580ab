/*
 * Gson response listing gift resource packages with a count. Each entry gives a download URL, a
 * checksum, display data and retry settings.
 */
package com.alrivio.business.gift.common.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 礼物相关的资源包数据bean类
 */
class GiftResResponse : JsonBean() {
    class GiftRes : JsonBean() {
        var id: String? = ""
        var url: String? = ""
        @SerializedName("compress_url")
        var h265Url: String? = ""
        var md5: String? = ""
        var icon: String? = ""
        var name: String? = ""
        /**
         * Gson keeps these initial values when a key is missing, so an absent entry stays at false
         * and 10.
         */
        var forceDownload: Boolean = false
        var retryCounts: Int = 10
        var compress_lower_url: String? = null
    }

    var count: Int = 0
    /**
     * Stays null when the response has no list.
     */
    var resUrlList: List<GiftRes>? = null
}
