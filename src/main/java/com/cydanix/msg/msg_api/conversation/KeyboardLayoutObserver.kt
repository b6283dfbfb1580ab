/*
 * Reports soft-keyboard show and hide by measuring the window's visible frame height on each
 * global layout pass: a drop of more than 200 pixels since the last recorded height calls the
 * listener with true, and a rise of more than 200 calls it with false.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutObserver(var rootView: View? = null) : ViewTreeObserver.OnGlobalLayoutListener {

    private val r = Rect()
    private var lastHeight = 0
    private var listener: ((show: Boolean) -> Unit)? = null

    fun setListener(listener: ((show: Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val rootView = rootView ?: return
        rootView.getWindowVisibleDisplayFrame(r)
        val height = r.height()
        // The first measured height only sets the baseline, and smaller changes leave it
        // untouched, so slow drifts add up until one comparison passes 200.
        if (lastHeight == 0) {
            lastHeight = height
        } else {
            val diff = lastHeight - height
            if (diff > 200) {
                listener?.invoke(true)
                lastHeight = height
            } else if (diff < -200) {
                listener?.invoke(false)
                lastHeight = height
            }
        }
    }

    fun clear() {
        rootView = null
        listener = null
    }
}
