/*
 * Asks the server to switch the current room's gift PK to the active status, as a suspending
 * extension the PK component calls from a coroutine.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.bean.GiftPkChangeProgressBody

internal suspend fun LiveGiftPkComponent.activatePk() {
    // With no current room, the request carries room id 0.
    DranoLorApi.createApi().changeGiftPkProgress(
        GiftPkChangeProgressBody(
            roomId = DranoLorState.currentRoom?.id?.toInt() ?: 0,
            status = LiveGiftPkInfoBean.PKStatus.active.status,
        )
    )
}
