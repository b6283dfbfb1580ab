/*
 * Logging helpers for layout performance. analyzeConstraintComplexity walks the direct children of
 * a ConstraintLayout, counts the edge anchors that are set, and warns when there are more than
 * four per child on average. logCriticalLayout and logSlowLayout only format a message, at error
 * and warning level.
 */
package com.alrivio.core.common.performance

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 布局复杂度分析工具类
 */
object LayoutComplexityAnalyzer {
    /**
     * 分析约束布局复杂度
     */
    fun analyzeConstraintComplexity(constraintLayout: ConstraintLayout, layoutName: String) {
        // Only direct children are visited, so nested layouts are not counted.
        val childCount = constraintLayout.childCount
        var constraintCount = 0
        var chainCount = 0

        for (i in 0 until childCount) {
            val child = constraintLayout.getChildAt(i)
            // Children whose params are not ConstraintLayout.LayoutParams are skipped.
            val params = child.layoutParams as? ConstraintLayout.LayoutParams

            params?.let {
                // 统计约束数量
                var viewConstraints = 0
                // Only the eight left, right, top and bottom anchors are counted. Start, end,
                // baseline and circle constraints add nothing.
                if (it.leftToLeft != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.leftToRight != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.rightToLeft != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.rightToRight != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.topToTop != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.topToBottom != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.bottomToTop != ConstraintLayout.LayoutParams.UNSET) viewConstraints++
                if (it.bottomToBottom != ConstraintLayout.LayoutParams.UNSET) viewConstraints++

                constraintCount += viewConstraints

                // 检查是否使用了match_constraint
                if (it.width == 0 || it.height == 0) {
                    val message = "📐 $layoutName has match_constraint views (0dp) which may cause performance issues"
                }
            }
        }

        val analysisMessage = "📊 $layoutName complexity: " +
                "$childCount children, $constraintCount constraints, $chainCount chains"

        // 性能建议
        if (constraintCount > childCount * 4) {
            val suggestionMessage = "💡 SUGGESTION: $layoutName has too many constraints " +
                    "($constraintCount). Consider simplifying the layout."
            Log.w("LayoutPerformance", suggestionMessage)
        }
    }

    /**
     * 记录严重布局性能问题
     */
    fun logCriticalLayout(viewName: String, layoutTime: Long) {
        // Logged at error level, unlike logSlowLayout, so it shows up in error-only filters.
        val message = "Critical layout performance issue detected: $viewName took ${layoutTime}ms"
        Log.e("LayoutPerformance", message)
    }

    /**
     * 记录慢布局问题
     */
    fun logSlowLayout(viewName: String, layoutTime: Long) {
        val message = "Slow layout detected: $viewName took ${layoutTime}ms"
        Log.w("LayoutPerformance", message)
    }
}
