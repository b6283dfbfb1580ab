/*
 * Implements GiftSource by creating a GiftApi service through NetworkManager on each call and
 * enqueueing the request. It maps the success, failure and error outcomes onto the caller's
 * callback. Success passes true with the response data. Transport failure and server error both
 * pass false with no data, and fetchGiftInfo also supplies a message.
 */
package app.gift7

import app.client.NetworkManager
import app.log.featureLogger
import com.alrivio.business.gift.common.bean.GiftResResponse
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.gift.Gift

class GiftRepository : GiftSource {

    private val tag = GiftRepository::class.java.simpleName

    override fun fetchGiftRes(cb: (Boolean, GiftResResponse?) -> Unit) {
        featureLogger.info(tag, "getGiftRes:: ")
        NetworkManager.createService(GiftApi::class.java)
            .getGiftResource()
            .enqueueResponse(false) {
                onSuccess { _, data ->
                    featureLogger.info(tag, "getGiftRes:: onResponse size = ${data?.resUrlList?.size}")
                    // The data may be null even on success and is forwarded unchanged.
                    cb(true, data)
                }
                onFailure { _, t ->
                    cb(false, null)
                    featureLogger.error(tag, "getGiftRes:: onFailure msg= ${t?.message}")
                }
                onError { _, e ->
                    cb(false, null)
                    featureLogger.error(tag, "getGiftRes:: onError code=${e?.code} msg=${e?.msg} ")
                }
            }
    }

    override fun fetchGiftInfo(giftId: String?, cb: (Boolean, Gift?, String?) -> Unit) {
        featureLogger.info(tag, "getGiftInfo:: ")
        NetworkManager.createService(GiftApi::class.java)
            .getGiftInfo(gift_id = giftId)
            .enqueueResponse(false) {
                onSuccess { _, data ->
                    featureLogger.info(tag, "getGiftInfo:: onResponse")
                    cb(true, data, null)
                }
                onFailure { _, t ->
                    cb(false, null, t?.message)
                    featureLogger.error(tag, "getGiftInfo:: onFailure msg= ${t?.message}")
                }
                onError { _, e ->
                    cb(false, null, "errorCode=${e?.code}, msg=${e?.msg}")
                    featureLogger.error(tag, "getGiftInfo:: onError code=${e?.code} msg=${e?.msg} ")
                }
            }
    }
}
