/*
 * A colored text span whose click handler is empty, so taps do nothing.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.text.span.TextStyleSpan

class SharingBalanceSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
        // No action on click
    }
}
