/*
 * Click handler usable as a View listener; the clicked view is never read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.event.EventBusHelper
import app.event5.DialogEvent

/**
 * 点击后发出展示房间公告的事件。
 */
internal object ShowRoomNoticeClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Posted through EventBusHelper with the fixed key room_notice.
        EventBusHelper.post(DialogEvent("room_notice"))
    }
}
