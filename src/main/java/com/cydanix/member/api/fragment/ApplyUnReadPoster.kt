/*
 * Wraps each ApplyUnReadBean it receives in an ApplyUnReadEvent and posts it on the event bus;
 * invoke and postApplyUnRead take the same path.
 */
package com.cydanix.member.api.fragment

import app.event.EventBusHelper
import app.event7.ApplyUnReadEvent
import com.alrivio.core.common.data.member.ApplyUnReadBean

object ApplyUnReadPoster:(ApplyUnReadBean)->Unit{

    override fun invoke(bean: ApplyUnReadBean) {
    postApplyUnRead(bean)
    }

    fun postApplyUnRead(bean: ApplyUnReadBean) {
        EventBusHelper.post(ApplyUnReadEvent(bean))
    }
}
