/*
 * Gift callback that ignores its argument, null or not.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.common.data.gift.Gift

object NoOpGiftListener : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        // Intentionally empty.
    }
}
