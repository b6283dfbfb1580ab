/*
 * Clickable text span that runs the given callback on click and keeps the default link drawing,
 * minus underline and shadow.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackSpan(private val callback: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
