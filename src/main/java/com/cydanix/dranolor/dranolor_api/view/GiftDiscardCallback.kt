/*
 * Gift callback that accepts any gift, including null, and does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.data.gift.Gift

/**
 * 空的礼物回调
 */
private object GiftDiscardCallback : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
    }
}
