/*
 * One-shot pre-draw check: it measures the time from a caller-supplied start to the first
 * pre-draw. Over 50 ms, it logs a warning and asks LayoutComplexityAnalyzer for a constraint
 * breakdown, then unregisters itself.
 */
package com.alrivio.core.common.performance

import android.util.Log
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeUnit

/**
 * ConstraintLayout预绘制监听器，用于检测约束布局求解性能
 */
class ConstraintLayoutPreDrawListener(
    private val startTime: Long,
    private val layoutName: String,
    private val constraintLayout: ConstraintLayout
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val endTime = System.nanoTime()

        // startTime must come from System.nanoTime, or the difference is meaningless.
        val constraintTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)

        if (constraintTime > 50) {
            val message = "🔍 ConstraintLayout $layoutName constraint solving took ${constraintTime}ms"
            Log.w("LayoutPerformance", message)

            // 分析约束复杂度
            LayoutComplexityAnalyzer.analyzeConstraintComplexity(constraintLayout, layoutName)
        }

        constraintLayout.viewTreeObserver.removeOnPreDrawListener(this)
        // Returning true lets the pending draw go ahead.
        return true
    }
}
