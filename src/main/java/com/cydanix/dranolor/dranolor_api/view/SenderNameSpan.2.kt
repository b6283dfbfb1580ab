package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class SenderNameSpan(color: Int) : TextStyleSpan(color) {
    /**
     * Empty on purpose: a tap on the sender name does nothing.
     */
    override fun onClick(widget: View) {
    }
}
