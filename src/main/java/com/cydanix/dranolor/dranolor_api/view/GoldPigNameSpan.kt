/*
 * Span that passes a color to TextStyleSpan and ignores clicks.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class GoldPigNameSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
        // 仅用于着色，点击不处理
    }
}
