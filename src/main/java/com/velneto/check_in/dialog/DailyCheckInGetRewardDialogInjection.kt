/*
 * Copies the routed "reward_info" argument into the dialog's checkInInfo when Router.inject runs.
 * The Injector resolves it as DailyCheckInBean using RewardInfoType's generic type.
 */
package com.velneto.check_in.dialog

import androidx.annotation.Keep
import com.velneto.check_in.bean.DailyCheckInBean
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class DailyCheckInGetRewardDialogInjection : BaseInjection<DailyCheckInGetRewardDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another class becomes null and nothing is assigned.
        val dialog = target as? DailyCheckInGetRewardDialog
        val variable = injector.getVariable(this, dialog, "reward_info", RewardInfoType().type, DailyCheckInBean::class, DataFormat.AUTO) as DailyCheckInBean?
        if (variable != null && dialog != null) {
            dialog.checkInInfo = variable
        }
    }
}
