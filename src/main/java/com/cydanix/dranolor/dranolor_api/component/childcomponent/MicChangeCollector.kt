/*
 * Handles mic-change room messages. When the message's member is on the mic and the current room
 * is in gift PK mode, it fetches fresh PK info, stores it in the view model and dispatches it to
 * the component. Other messages are only logged.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.dranolor.api.DranoLorApi
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GetGiftPkInfoBody
import com.alrivio.core.common.api.launchHttp
import kotlinx.coroutines.flow.FlowCollector

internal class MicChangeCollector(private val component: LiveGiftPkComponent) :
    FlowCollector<DranoLorRoomMsg?> {
    override suspend fun emit(msg: DranoLorRoomMsg?) {
        LogFacade.debug("TAG", "subscribeMessage:MIC_CHANGE=$msg")
        if (msg?.member?.isInMic() == true) {
            if (component.viewModel2.getCurrentRoom()?.isGiftPk() == true) {
                component.componentScope.launchHttp {
                    // The room is read again inside the coroutine, and the request is skipped if
                    // it is gone by then.
                    val id = component.viewModel2.getCurrentRoom()?.id ?: return@launchHttp
                    DranoLorApi.createApi().getGiftPkInfo(GetGiftPkInfoBody(id.toInt()))
                        ?.pkInfoBean?.also {
                            component.viewModel2.setGiftPkInfo(it)
                            component.dispatchStatus(it)
                        }
                }
            }
        }
    }
}
