/*
 * Another no-op gift callback: every gift, null or not, is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.data.gift.Gift

/**
 * 空的礼物回调
 */
private object GiftIgnoreCallback : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
    }
}
