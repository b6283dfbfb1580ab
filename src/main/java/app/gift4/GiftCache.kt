/*
 * Keeps, in one process-wide object, the gift chosen by the last owned-mount list request, and the
 * getters read it. loadCurrentGift replaces it asynchronously and reports through the returned
 * slot whether the request succeeded.
 */
package app.gift4

import app.callback.CallbackSlot
import app.client.NetworkManager
import api.GiftApi
import app.route.Route2
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift

object GiftCache {

    private var currentGift: Gift? = null

    fun getGiftId(route: Route2): Int? {
        return currentGift?.id
    }

    fun getHurtVal(route: Route2): Int? {
        return currentGift?.mount?.hurt_val
    }

    fun loadCurrentGift(route: Route2): CallbackSlot<Boolean> {
        val rs = CallbackSlot<Boolean>()

        val call3 = NetworkManager.createService(
            GiftApi::class.java,
        ).getOwnedMountList()

        // On success the cached gift is set before dispatch(true), so listeners read the new
        // value; true is sent even when no gift qualifies.
        call3.enqueueApi {
            setOnSuccess { _, body ->

                // the last gift whose mount is in use
                body?.gift?.lastOrNull {
                    it.mount?.is_using == true
                }.let { receiveGift ->
                    currentGift = if ((body?.gift?.size ?: 0) > 0) receiveGift else null
                    rs.dispatch(true)
                }

            }
            setOnFailure { _, _ ->
                rs.dispatch(false)
                currentGift = null
            }
            setOnError { _, _ ->
                rs.dispatch(false)
                currentGift = null
            }
        }

        return rs
    }
}
