/*
 * Route handlers for daily check-in: one turns CheckInManager's callback into a CallbackSlot
 * result, the other builds a DailyCheckInDialog from the route's check_in_info value and shows it.
 */
package app.checkin

import app.callback.CallbackSlot
import app.dialog2.IdleTimer
import app.navigation2.NavigationManager
import app.route.Route2
import com.velneto.check_in.bean.DailyCheckInResponseBean
import com.velneto.check_in.dialog.DailyCheckInDialog

object CheckInRoute {

    // 每日签到
    fun requestSignResult(route: Route2): CallbackSlot<Boolean> {
        val showSignDialogIfCanSign = route.getBoolean("showSignDialogIfCanSign", false)
        val slot = CallbackSlot<Boolean>()
        // The slot is posted once the info request ends; an error or failure posts false.
        CheckInManager.checkSignStatus(showSignDialogIfCanSign) { result ->
            slot.dispatch(result)
        }
        return slot
    }

    fun openCheckInDialog(route: Route2) {
        // A missing or differently typed value becomes null and is still bound to the dialog.
        val info = route.getValue("check_in_info") as? DailyCheckInResponseBean
        val dialog = DailyCheckInDialog()
        dialog.bindData(info)
        NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer())
    }
}
