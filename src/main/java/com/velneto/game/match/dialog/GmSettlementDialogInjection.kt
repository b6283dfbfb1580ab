/*
 * Fills `GmSettlementDialog.settlementBean` from the route variable "settlement_detail", read as a
 * `GmSettlementDetailBean` through a Gson `TypeToken`. If the target is a different type, the safe
 * cast gives null and the assignment is skipped. If the injector returns null, nothing is assigned
 * and the existing value stays.
 */
package com.velneto.game.match.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.game_match.GmSettlementDetailBean
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class GmSettlementDialogInjection :
    BaseInjection<GmSettlementDialog>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val dialog = target as? GmSettlementDialog
        injector.getVariable(
            this,
            dialog,
            "settlement_detail",
            object : TypeToken<GmSettlementDetailBean>() {}.type,
            GmSettlementDetailBean::class,
            DataFormat.AUTO
        )?.let {
            dialog?.settlementBean = it
        }
    }

}
