/*
 * When a click reaches onNoDoubleClick, posts a HandleExtrasEvent carrying click_mic to the event
 * bus for its subscribers to handle.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.EventBusHelper
import app.event5.HandleExtrasEvent
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class MicClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusHelper.post(HandleExtrasEvent("click_mic"))
    }
}
