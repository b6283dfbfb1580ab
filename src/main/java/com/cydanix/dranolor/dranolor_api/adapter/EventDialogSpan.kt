/*
 * Bold span in the given colour that synchronously posts a new PayloadHolder event when clicked.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.event.EventBusHelper
import app.text.span.TextStyleSpan
import holder.PayloadHolder

class EventDialogSpan(color:Int):TextStyleSpan(color, useBoldText = true){
    override fun onClick(widget: View) {
        EventBusHelper.postSync(PayloadHolder())
    }
}
