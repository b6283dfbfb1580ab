/*
 * Span that tags the gift name in a ring-box message with a color; its click does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class GiftNameSpan(color: Int) : TextStyleSpan(color, true) {
    override fun onClick(widget: View) {

    }
}
