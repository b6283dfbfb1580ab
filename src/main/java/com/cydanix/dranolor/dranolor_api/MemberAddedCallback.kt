package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.DranoLorMember
import app.event.EventBusHelper
import app.event5.EmptyEventF

internal class MemberAddedCallback(private val member: DranoLorMember?) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // On failure nothing happens. The id is added before posting, so playmateIds already holds
        // it when the event is sent.
        if (success) {
            DranoLorModule.instance.playmateIds.add(member?.id ?: "")
            EventBusHelper.post(EmptyEventF())
        }
    }
}
