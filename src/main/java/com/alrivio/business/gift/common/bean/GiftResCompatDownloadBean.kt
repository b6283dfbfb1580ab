/*
 * Identifies a gift resource download by id, with optional plain, H.265 and lower URL variants.
 */
package com.alrivio.business.gift.common.bean

import android.util.Log
import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean

data class GiftResCompatDownloadBean(
    val id: String,
    val url: String? = null,
    var h265Url: String? = null,
    var lower_url: String?
) : JsonBean() {
    init {
        // A nullish id does not stop construction. It only logs an error, with a stack trace, that
        // includes this bean's text.
        if (isNullish(id)) {
            Log.e("GiftRes", "this=$this", Exception("无效礼物id=${id}"))
        }
        isNullish(url)
    }

}
