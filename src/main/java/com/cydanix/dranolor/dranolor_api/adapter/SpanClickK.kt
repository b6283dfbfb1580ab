/*
 * A TextStyleSpan built from a color whose onClick override does nothing.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.text.span.TextStyleSpan

class SpanClickK(color: Int) : TextStyleSpan(color) {
    override fun onClick(view: View) {
        // No action on click
    }
}
