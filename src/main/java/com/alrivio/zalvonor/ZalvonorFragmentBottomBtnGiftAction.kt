/*
 * Deferred action that forwards its stored target id, gift and relation type to the view model's
 * sendGift, doing nothing if the view model is null.
 */
package com.alrivio.zalvonor

import com.alrivio.core.common.data.gift.Gift

class ZalvonorFragmentBottomBtnGiftAction(
    private val fragment: ZalvonorFragment,
    private val targetId: String,
    private val relationType: Int,
    private val gift: Gift
) : () -> Unit {
    override fun invoke() {
        fragment.zalvonorViewModel?.sendGift(targetId, gift, relationType)
    }
}
