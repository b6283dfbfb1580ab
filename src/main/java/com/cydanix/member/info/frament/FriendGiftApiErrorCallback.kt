/*
 * Handles an API error on the friend gift request by reporting that there is no gift.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

class FriendGiftApiErrorCallback(
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Gift>>,
        result: ApiResult?
    ) {
        // Passes null and ignores the result, so the caller gets the same value as a thrown
        // failure.
        callback(null)
    }
}
