/*
 * Paints a TextView's text with a linear gradient by setting a LinearGradient shader on its paint.
 * applyGradient ignores arrays with fewer than two colors and posts applyGradientShader to the
 * view, so the measured width and height it reads are available after pending layout.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 功能：文本渐变辅助类，使用自定义渐变色组对文本进行渐变显示。
 */
object GradientTextHelper {
    enum class GradientOrientation {
        HORIZONTAL,  // 水平渐变
        VERTICAL     // 垂直渐变
    }

    /**
     * 应用渐变颜色到TextView
     * @param textView 目标TextView
     * @param colors 渐变颜色数组
     */
    fun applyGradientShader(textView: TextView, orientation: GradientOrientation, colors: IntArray) {
        // The size is read at call time, which is why applyGradient defers this call with post.
        val width = textView.width.toFloat()
        val height = textView.height.toFloat()

        // 根据渐变方向设置
        val (startX, startY, endX, endY) = when (orientation) {
            // Runs along the top edge; for a width of 200 the line is (0,0) to (200,0).
            GradientOrientation.HORIZONTAL -> {
                listOf(0f, 0f, width, 0f)  // 水平渐变
            }
            GradientOrientation.VERTICAL -> {
                listOf(0f, 0f, 0f, height)  // 垂直渐变
            }
        }

        // With null positions the colors are spread evenly, and CLAMP repeats the end colors
        // beyond the line.
        val gradient = LinearGradient(
            startX,
            startY,
            endX,
            endY,
            colors,
            null,
            Shader.TileMode.CLAMP
        )

        textView.paint.shader = gradient
        textView.invalidate()
    }

    /**
     * 应用渐变
     * @param textView 目标TextView
     * @param colors 颜色值数组
     * @param orientation 渐变方向
     */
    fun applyGradient(textView: TextView, @ColorInt colors: IntArray, orientation: GradientOrientation = GradientOrientation.VERTICAL) {
        // LinearGradient needs at least two colors for an array.
        if (colors.size < 2) return

        textView.post {
            applyGradientShader(textView, orientation, colors)
        }
    }
}
