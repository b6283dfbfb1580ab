/*
 * Carries one value, show_gift_wall_days, defaulting to 0.
 */
package com.alrivio.business.gift.api.giftwall.bean

import com.alrivio.core.common.bean.JsonBean

class GiftWallSettingBean : JsonBean() {
    var show_gift_wall_days = 0
}
