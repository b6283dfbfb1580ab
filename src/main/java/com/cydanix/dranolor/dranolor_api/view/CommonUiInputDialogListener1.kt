/*
 * Posts a DialogEvent tagged "input_dialog" with value 1 to the event bus on each click, ignoring
 * the view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.EventBusHelper
import app.event5.DialogEvent
import com.alrivio.core.common.listeners.NoDoubleClickListener

class CommonUiInputDialogListener1 : NoDoubleClickListener() {
    override fun onNoDoubleClick(paramView: View?) {
        EventBusHelper.post(DialogEvent("input_dialog", 1))
    }
}
