/*
 * Holds the server's ads_disable flag read by Gson, which defaults to true when the field is
 * missing.
 */
package com.velneto.register

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class AdsDisableBean : JsonBean() {
    /**
     * 是否为审核账号
     */
    @SerializedName("ads_disable")
    var isAdsReview: Boolean = true
}
