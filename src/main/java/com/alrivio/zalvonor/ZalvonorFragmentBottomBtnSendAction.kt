/*
 * Deferred action that sends a gift straight to the target through the view model's
 * sendGiftDirect.
 */
package com.alrivio.zalvonor

import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean

class ZalvonorFragmentBottomBtnSendAction(
    private val fragment: ZalvonorFragment,
    private val targetId: String,
    private val resultBean: ZalvonorResultBean,
    private val gift: Gift
) : () -> Unit {
    override fun invoke() {
        // The relation level is read when the action runs; a null relation or null
        // intimacy_relation is sent as 0.
        fragment.zalvonorViewModel?.sendGiftDirect(targetId, resultBean.relation?.intimacy_relation ?: 0, gift)
    }
}
