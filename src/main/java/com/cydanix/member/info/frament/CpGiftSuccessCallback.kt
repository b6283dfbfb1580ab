/*
 * Stores the received CP gift on the fragment, then forwards the same gift to the callback.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

class CpGiftSuccessCallback(
    private val fragment: NoClickMemberInfoFragment,
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, Gift?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Gift>>,
        gift: Gift?
    ) {
        // Stored before the callback runs, so the callback can already read mCpGift.
        fragment.mCpGift = gift
        callback(gift)
    }
}
