/*
 * Callback for loaded gift wall settings, possibly null, and successful saves.
 */
package com.alrivio.business.gift.api.giftwall

import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean

interface GiftWallConfigCallback {
    fun onLoadConfig(giftWallSettings: GiftWallSettingBean?)
    fun onSaveConfigSuccess()
}
