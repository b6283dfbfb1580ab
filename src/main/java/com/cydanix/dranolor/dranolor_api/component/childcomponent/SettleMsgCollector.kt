/*
 * Handles a PK settlement message. A result with both team scores at zero shows a no-score toast,
 * and any other result opens the result dialog with the whole message.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkSettleMsg
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKResultDialog
import kotlinx.coroutines.flow.FlowCollector
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.common2.ToastUtils

object SettleMsgCollector : FlowCollector<DranoLorGiftPkSettleMsg?> {

    override suspend fun emit(value: DranoLorGiftPkSettleMsg?) {
        LogFacade.d("TAG", "subscribeMessage:INNER_PKROOM_SETTLE=$value")
        value?.result?.also {
            // Both scores must equal 0L. A missing teamScore makes both sides null and leads to
            // the dialog, and a null result shows nothing.
            if (it.teamScore?.red == 0L && it.teamScore?.blue == 0L) {
                ToastUtils.showTextToast(LocaleManager.getString(R.string.gift_pk_no_score_tip))
            } else {
                NavigationManager.showDialog(GPKResultDialog.newInstance(value))
            }
        }
    }
}
