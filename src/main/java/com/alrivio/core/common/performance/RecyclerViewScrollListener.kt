/*
 * Times each user scroll, from the start of a drag until the list goes idle, and logs a warning
 * when the scroll lasts more than 100 ms. The caller sets viewName, and if it is never set, the
 * message prints null.
 */
package com.alrivio.core.common.performance

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView滚动性能监听器
 */
class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    var scrollStartTime = 0L
    var viewName: String? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Only dragging starts the clock. A fling that follows a drag passes through
                // settling without resetting it, so the fling time is included.
                scrollStartTime = System.currentTimeMillis()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Zero means no drag has been seen since the last idle, such as a purely programmatic scroll.
                if (scrollStartTime > 0) {
                    val scrollDuration = System.currentTimeMillis() - scrollStartTime
                    // Resetting to 0 stops a later idle with no new drag from being timed again.
                    // For example, a drag at 1000 and idle at 1350 gives 350 ms and a warning.
                    scrollStartTime = 0L
                    if (scrollDuration > 100) {
                        val message = "📜 $viewName scroll took ${scrollDuration}ms - consider optimizing item layouts"
                        Log.w("LayoutPerformance", message)
                    }
                }
            }
        }
    }
}
