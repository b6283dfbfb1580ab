/*
 * Fetches the first gift of the zalvonor_bff list for an id, stores it on the container, then
 * passes it to the callback. Any error passes null instead, while cancellation is rethrown and the
 * callback is not called.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.data.gift.Gift
import app.dranolor.api.DranoLorApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * BFF 礼物信息加载协程
 */
object BffGiftInfoCoroutine {
    @JvmStatic
    suspend operator fun invoke(
        id: String,
        container: PublicLiveThreeMicContainer,
        callback: (Gift?) -> Unit
    ) {
        try {
            // A null response, a null list or an empty list all give a null gift, which still
            // overwrites mBffGift.
            val gift = DranoLorApi.createApi().getZalvonorGiftList("zalvonor_bff", id)?.gift?.firstOrNull()
            container.mBffGift = gift
            callback.invoke(gift)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.invoke(null)
        }
    }
}
