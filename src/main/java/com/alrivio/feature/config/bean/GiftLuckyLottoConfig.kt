/*
 * Holds the lucky-lotto gift activity settings: gift id, background, banner jump URL, icon and
 * date, each null when its key is absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Keeps the names intact under shrinking so that Gson's reflection finds the fields.
 */
@Keep
class GiftLuckyLottoConfig(): JsonBean() {
    @SerializedName("gift_id")
    var giftId: Int? = null

    @SerializedName("activity_bg")
    var activityBackground: String? = null

    @SerializedName("banner_jump_url")
    var bannerJumpUrl: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("activity_date")
    var activityData: String? = null
}
