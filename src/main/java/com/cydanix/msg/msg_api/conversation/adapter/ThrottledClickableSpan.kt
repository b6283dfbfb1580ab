/*
 * A ClickableSpan that ignores clicks arriving too soon after the last accepted one. It hands
 * text-style drawing to a subclass hook.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.Calendar

abstract class ThrottledClickableSpan(private val minIntervalMillis: Int): ClickableSpan() {
    private var lastClickTime: Long = 0

    override fun updateDrawState(ds: TextPaint) {
        onDrawStateUpdate(ds)
    }

    override fun onClick(widget: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // With a 500 ms interval, a click at 1000 is accepted, one at 1400 (gap 400) is dropped,
        // and one at 1501 is accepted. A gap of exactly 500 is dropped, and dropped clicks do not
        // move lastClickTime.
        if (currentTime - lastClickTime > minIntervalMillis) {
            lastClickTime = currentTime
            onSpanClick(widget)
        }
    }

    abstract fun onSpanClick(widget: View?)
    abstract fun onDrawStateUpdate(ds: TextPaint?)
}
