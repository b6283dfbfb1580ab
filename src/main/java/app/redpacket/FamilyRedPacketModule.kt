/*
 * Gates family red packet features on DangerousFuncChecker's persisted config: both methods stop
 * when that config is null or isNotReviewing holds. getFrpUnSendCount returns a CallbackSlot at
 * once and fills it later from a coroutine on the app scope. That coroutine sums the num fields of
 * the fetched FRP list. showRewardDialog shows the reward dialog and then posts an update event.
 */
package app.redpacket

import app.callback.CallbackSlot
import app.client.NetworkManager
import app.event.EventBusHelper
import app.frp.api.FrpApi
import app.navigation2.NavigationManager
import app.navigation2.showDialog
import app.route.Route2
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.data.zalvonor.FRPRechargeRewardBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.playways.send.rp.bean.FRPListBean
import com.velneto.playways.send.rp.dialog.FRPRewardDialog
import config.isNotReviewing
import core.common.CoreCommon
import event.RedPacketUpdateEvent

object FamilyRedPacketModule {

    fun getFrpUnSendCount(requireRoute: Route2) : CallbackSlot<Long> {
        val callback = CallbackSlot<Long>()
        val scope = CoreCommon.appScope
        scope.launchSafe {
            val gameConfig = DangerousFuncChecker.getPersistedConfig()
            // The gated case dispatches 0 instead of returning silently, so the slot still gets a
            // value.
            if(gameConfig == null || gameConfig.isNotReviewing()){
                callback.dispatch(0)
                return@launchSafe
            }
            try {
                var result:FRPListBean ? = null
                result = NetworkManager.createService(FrpApi::class.java).getFrpList()
                // For example, entries with num 2 and 3 dispatch 5, and a null result or list
                // dispatches 0.
                var num:Long = 0
                result?.apply {
                    list?.forEach { 
                        num += it.num  
                    }
                }
                callback.dispatch(num)
            } catch (e: Throwable){

                // Any thrown error, including a failed request, also dispatches 0, so every path
                // fills the slot.
                callback.dispatch(0)

            }
        }
        return callback
    }

    fun showRewardDialog(rewardBean: FRPRechargeRewardBean?) {
        if (rewardBean == null) return
        val gameConfig = DangerousFuncChecker.getPersistedConfig()
        if(gameConfig == null || gameConfig.isNotReviewing()) return

        NavigationManager.showDialog(FRPRewardDialog.newInstance(rewardBean))
        // This event is posted only after the dialog is shown; a null bean or a gated config
        // returns before it.
        EventBusHelper.post(RedPacketUpdateEvent())
    }
}
