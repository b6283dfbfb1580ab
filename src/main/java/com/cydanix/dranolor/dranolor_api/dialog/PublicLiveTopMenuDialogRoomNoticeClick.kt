/*
 * Posts a DialogEvent named "room_notice" when the room notice entry is clicked.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.event.EventBusHelper
import app.event5.DialogEvent
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveTopMenuDialogRoomNoticeClick : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusHelper.post(DialogEvent("room_notice"))
    }
}
