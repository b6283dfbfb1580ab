/*
 * A lotto config is valid only with a gift id plus non-empty icon, banner link and activity data.
 */
package config

import com.alrivio.feature.config.bean.GiftLuckyLottoConfig

fun GiftLuckyLottoConfig.isValid(): Boolean {
    return giftId != null && (iconUrl?.isNotEmpty() ?: false)
            && (bannerJumpUrl?.isNotEmpty() ?: false)
            && (activityData?.isNotEmpty() ?: false)
}
