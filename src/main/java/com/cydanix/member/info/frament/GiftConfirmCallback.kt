/*
 * Gift callback that ignores its argument, null included, and does nothing.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.common.data.gift.Gift

internal object GiftConfirmCallback : Function1<Gift?, Unit> {
    override fun invoke(g: Gift?) {
    }
}
