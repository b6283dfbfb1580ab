/*
 * Drives the mount screen: each method builds a GiftApi service through NetworkManager, enqueues
 * one request and routes its callbacks back to the MountView. Both list loaders share the same
 * display and failure paths and differ only in which list they fetch. Equipping and taking off
 * both call setMountState with a state flag, after rejecting gifts without a mount id. Purchases
 * are serialized by the buying flag, which is held for one request and cleared on each of its
 * outcomes.
 */
package syvinex

import api.GiftApi
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import contract.MountPresenter
import contract.MountView
import app.locale2.LocaleManager
import resources.GiftStrings
import app.router2.Router

internal class MountPresenterImpl(val view: MountView) : MountPresenter {
    // Set while a purchase request is in flight to reject a second one
    private var buying = false

    /**
     * fromBuy is only passed through unchanged to the view callbacks.
     */
    override fun loadMounts(fromBuy: Boolean) {
        NetworkManager.createService(GiftApi::class.java).getMountList().enqueueApi {
            onSuccess = { _, response -> view.showMountList(response?.gift, fromBuy) }
            onFailure = { _, _ -> view.showLoadFailed(fromBuy) }
            onError = { _, _ -> view.showLoadFailed(fromBuy) }

        }
    }

    override fun loadOwnedMounts(fromBuy: Boolean) {
        NetworkManager.createService(GiftApi::class.java).getOwnedMountList().enqueueApi {
            onSuccess = { _, response -> view.showMountList(response?.gift, fromBuy) }
            onFailure = { _, _ -> view.showLoadFailed(fromBuy) }
            onError = { _, _ -> view.showLoadFailed(fromBuy) }
        }
    }

    /**
     * Sends state 1 for the gift's mount id, where takeOff sends 0 through the same call; a gift
     * without a mount fails without any request.
     */
    override fun syviNex(gift: Gift, position: Int) {
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.syviNexFail(position)
            return
        }
        NetworkManager.createService(GiftApi::class.java).setMountState(1, mountId).enqueueApi {
            onSuccess = { _, _ -> view.syviNexSuccess(gift, position) }
            onError = { _, _ -> view.syviNexFail(position) }
            onFailure = { _, _ -> view.syviNexFail(position) }
        }
    }

    override fun buyMount(gift: Gift) {
        // A call made while a purchase is pending is turned away with the pending message and
        // leaves the flag set for the running request.
        if (buying) {
            view.buyMountFailed(LocaleManager.getString(GiftStrings.purchasePending).toString())
            return
        }
        // Set before the mount check, so the missing-id branch below must clear it again.
        buying = true
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.buyMountFailed(LocaleManager.getString(GiftStrings.mountUnavailable).toString())
            buying = false
            return
        }
        // Anything from the router that is not an Int, including null, becomes room 0.
        val roomId = Router.navigate("/get/room_id") as? Int ?: 0
        // The mount id is only checked for presence; the request itself carries gift.id.
        NetworkManager.createService(GiftApi::class.java).buyMount(gift.id, roomId).enqueueApi {
            onSuccess = { _, _ ->
                view.buyMountSuccess(LocaleManager.getString(GiftStrings.purchaseSuccess).toString())
                buying = false
            }
            onError = { _, _ ->
                view.buyMountFailed(LocaleManager.getString(GiftStrings.purchaseFailed).toString())
                buying = false
            }
            // Only clears the flag, so a later buyMount call is accepted again.
            onFailure = { _, _ ->
                buying = false
            }
        }
    }

    /**
     * A missing mount id is reported through syviNexFail.
     */
    override fun takeOff(gift: Gift, position: Int) {
        val mountId: Int? = gift.mount?.mount_id
        if (mountId == null) {
            view.syviNexFail(position)
            return
        }
        NetworkManager.createService(GiftApi::class.java).setMountState(0, mountId).enqueueApi {
            onSuccess = { _, _ -> view.takeOffSuccess(position) }
            onError = { _, _ -> view.takeOffFail(position) }
            onFailure = { _, _ -> view.takeOffFail(position) }
        }
    }
}
