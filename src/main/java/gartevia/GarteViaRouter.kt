package gartevia

import api.TotalTopUpApi
import app.client.NetworkManager
import app.route.Route2
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.fr.v2.dialog.TotalTopUpV2Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * "/page/show/top/up/recharge": loads the member's total-top-up offer and shows it when it has
 * reward packs (TotalTopUpV2Dialog shows nothing for an empty list and keeps one copy at a time).
 */
object GarteViaRouter {

    fun showTopUpRecharge(requireRoute: Route2) {
        GlobalScope.launchSafe(Dispatchers.Main) {
            try {
                val bean = NetworkManager.createService(TotalTopUpApi::class.java).fetchTotalTopUp()
                if (!bean?.totalRechargeGiftPacks.isNullOrEmpty()) {
                    TotalTopUpV2Dialog.showIfAvailable(bean!!)
                }
            } catch (e: Throwable) {
                e.handleError()
            }
        }
    }
}
