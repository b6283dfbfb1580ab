/*
 * Gift callback that does nothing with any value, null included.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.data.gift.Gift

object GiftIgnoreHandler : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        // No-op
    }
}
