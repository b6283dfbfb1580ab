package com.cydanix.dranolor.dranolor_api.utils

import android.view.View
import android.view.ViewTreeObserver

fun View.setOnVisibilityChangedListener(listener: (View, Int, ViewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener) -> Unit) {
    this.observeVisibility(listener)
}

/**
 * Fires on the first layout, since -1 matches no visibility, and then only on changes. The
 * listener is never removed here, but it receives the observer and itself so it can remove itself.
 */
fun View.observeVisibility(listener: (View, Int, ViewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener) -> Unit) {
    val observer = this.viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastVisibility = -1
        override fun onGlobalLayout() {
            val visibility = this@observeVisibility.visibility
            if (visibility != lastVisibility) {
                listener(this@observeVisibility, visibility, observer, this)
                lastVisibility = visibility
            }
        }
    })
}
