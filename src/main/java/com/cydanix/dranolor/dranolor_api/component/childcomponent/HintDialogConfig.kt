/*
 * Sets up the confirmation dialog for closing a gift PK. It sets the title and a confirm button
 * that asks the server to set the current room's PK status to close. The cancel button has an
 * empty action.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.GiftPkChangeProgressBody
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.uikit.component.ButtonDialogApi

internal class HintDialogConfig(private val component: LiveGiftPkComponent) : (ButtonDialogApi) -> Unit {

    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle(LocaleManager.getString2(StringRes2.close_gift_pk_hint))
        hintDialog.setPositiveButton(LocaleManager.getString2(StringRes2.confirm)) {
            // The request runs in the component's scope, so cancelling that scope cancels it, not
            // closing the dialog.
            component.componentScope.launchHttp {
                // A missing current room sends room id 0.
                DranoLorApi.createApi().changeGiftPkProgress(
                    GiftPkChangeProgressBody(
                        roomId = DranoLorState.currentRoom?.id?.toInt() ?: 0,
                        status = LiveGiftPkInfoBean.PKStatus.close.status,
                    )
                )
            }
        }
        hintDialog.setNegativeButton(LocaleManager.getString2(StringRes2.cancel)) {

        }
    }
}
