/*
 * A color-styled TextStyleSpan; clicking it runs an empty onClick override.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.text.span.TextStyleSpan

class SpanClickM(color: Int) : TextStyleSpan(color) {
    override fun onClick(view: View) {
        // No action on click
    }
}
