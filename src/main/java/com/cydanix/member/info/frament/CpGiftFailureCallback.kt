/*
 * Turns a thrown failure of the CP gift request into a null gift for the callback and drops the
 * throwable.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

class CpGiftFailureCallback(
    private val callback: (Gift?) -> Unit
) : (ApiCall<ResponseBaseBean<Gift>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Gift>>,
        e: Throwable?
    ) {
        callback(null)
    }
}
