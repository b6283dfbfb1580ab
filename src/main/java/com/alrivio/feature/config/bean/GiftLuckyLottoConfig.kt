package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class GiftLuckyLottoConfig(): JsonBean() {
    /**
     * Every field defaults to null, so each consumer must handle a missing gift id or URL.
     */
    @c_2("gift_id")
    var giftId: Int? = null

    @c_2("activity_bg")
    var activityBackground: String? = null

    @c_2("banner_jump_url")
    var bannerJumpUrl: String? = null

    @c_2("icon_url")
    var iconUrl: String? = null

    @c_2("activity_date")
    var activityData: String? = null
}
