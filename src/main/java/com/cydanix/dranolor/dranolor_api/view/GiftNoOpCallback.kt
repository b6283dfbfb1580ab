/*
 * Gift callback that ignores its argument, for callers that need no result.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.data.gift.Gift

/**
 * 空操作回调
 */
object GiftNoOpCallback : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {}
}
