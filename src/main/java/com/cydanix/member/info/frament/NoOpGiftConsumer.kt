package com.cydanix.member.info.frament

import com.alrivio.core.common.data.gift.Gift

/**
 * No-op sink for gift callbacks whose result is not used.
 */
object NoOpGiftConsumer : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        // Null gifts are accepted and dropped without being read.
        ignoreGift(gift)
    }

    private fun ignoreGift(gift: Gift?) {
        // Intentionally empty.
    }
}
