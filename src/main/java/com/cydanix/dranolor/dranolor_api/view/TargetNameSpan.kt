/*
 * Span that tags the receiver's nickname with a color; its click does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class TargetNameSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {

    }
}
