/*
 * Handles room-info-change messages by reading the gift PK info from the room's ext data. It
 * stores that info in the component's view model and then has the component dispatch the new
 * status. When the PK has just closed, it also shows a closed-PK toast.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.component.viewmodel.LiveGiftPkComponentViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.log2.LogFacade
import app.locale2.LocaleManager
import app.date.TimeUtils
import app.common2.ToastUtils

class RoomInfoChangeCollector<T>(private val component: LiveGiftPkComponent) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null message is passed through, and handleRoomMsg treats it the same as a message with
        // no PK info.
        handleRoomMsg(value as DranoLorRoomMsg?)
    }

    suspend fun handleRoomMsg(dranoLorRoomMsg: DranoLorRoomMsg?) {
        LogFacade.debug("TAG", "subscribeMessage:ROOM_INFO_CHANGE=".toString() + dranoLorRoomMsg)
        // This is null if the message, room, ext or bean is missing, and the null is still stored
        // and dispatched.
        val giftPkInfoBean =
            dranoLorRoomMsg?.room?.ext?.giftPkInfoBean
        (this.component.viewModel2 as LiveGiftPkComponentViewModel).setGiftPkInfo(giftPkInfoBean)
        this.component.dispatchStatus(giftPkInfoBean)
        // endTs is in seconds, the clock in milliseconds
        if (giftPkInfoBean?.status == LiveGiftPkInfoBean.PKStatus.close && giftPkInfoBean.endTs > 0 && giftPkInfoBean.endTs * 1000L + 1000 > TimeUtils.now()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.pkClosedToast))
        }
    }
}
