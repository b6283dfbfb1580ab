/*
 * One-shot global-layout timer. It takes the time from a currentTimeMillis start to the first
 * layout pass, logs it as critical or slow through both Log and LayoutComplexityAnalyzer, then
 * unregisters itself.
 */
package com.alrivio.core.common.performance

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

class LayoutGlobalLayoutListener(
    private val startTime: Long,
    private val viewName: String,
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // startTime must come from System.currentTimeMillis, or the result is meaningless.
        val layoutTime = System.currentTimeMillis() - startTime
        
        // The bounds are strict: exactly 5000 ms counts as slow, and exactly 100 ms counts as
        // good.
        if (layoutTime > 5000) {
            val message = "⚠️ CRITICAL: $viewName layout took ${layoutTime}ms - Possible ANR!"
            Log.e("LayoutPerformance", message)
            LayoutComplexityAnalyzer.logCriticalLayout(viewName, layoutTime)
        } else if (layoutTime > 100) {
            val message = "⚠️ SLOW: $viewName layout took ${layoutTime}ms"
            Log.w("LayoutPerformance", message)
            LayoutComplexityAnalyzer.logSlowLayout(viewName, layoutTime)
        } else {
            val message = "✅ GOOD: $viewName layout took ${layoutTime}ms"
        }
        // Removing the listener here means only the first layout pass is measured.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
