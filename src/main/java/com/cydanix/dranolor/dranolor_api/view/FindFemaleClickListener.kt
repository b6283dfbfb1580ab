/*
 * Posts a dialog event keyed party_match_find_female to the event bus from onNoDoubleClick, the
 * click hook of its base listener.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.EventBusHelper
import app.event5.DialogEvent
import com.alrivio.core.common.listeners.NoDoubleClickListener

/** 点击后发送找女嘉宾弹窗事件 */
internal class FindFemaleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusHelper.post(DialogEvent("party_match_find_female"))

    }
}
