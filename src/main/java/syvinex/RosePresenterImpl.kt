/*
 * Loads the user's balance through GiftApi and hands it to the DressUpMallView; a null body, an
 * error and a failure all end in loadBalanceFailed.
 */
package syvinex

import api.GiftApi
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueApi
import contract.DressUpMallPresenter
import contract.DressUpMallView

internal class RosePresenterImpl(val view: DressUpMallView) : DressUpMallPresenter {
    override fun loadBalance() {
        NetworkManager.createService(GiftApi::class.java).getBalance().enqueueApi {
            // A successful call can still carry no body, which is treated like a failed load.
            onSuccess = { _, response ->
                if (response != null) {
                    view.showBalance(response)
                } else {
                    view.loadBalanceFailed()
                }
            }
            onError = { _, _ -> view.loadBalanceFailed() }
            onFailure = { _, _ -> view.loadBalanceFailed() }
        }
    }
}
