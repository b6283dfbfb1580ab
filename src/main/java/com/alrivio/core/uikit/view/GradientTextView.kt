/*
 * Text view whose text is painted with a top-to-bottom gradient between two colors read from XML
 * attributes, black and white by default. The shader needs the view's height, so applyGradient
 * does nothing until the view has a size, and onSizeChanged applies it again at every resize;
 * setGradientColors stores new colors and reapplies them.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import uikit.StyleableResource

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor: Int = 0
    private var endColor: Int = 0

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableResource.GradientTextView, 0, 0).apply {
            try {
                startColor = getColor(StyleableResource.GradientTextView_startColor, ContextCompat.getColor(context, android.R.color.black))
                endColor = getColor(StyleableResource.GradientTextView_endColor, ContextCompat.getColor(context, android.R.color.white))
            } finally {
                // The TypedArray is recycled even if reading a color throws.
                recycle()
            }
        }
        // During construction the view usually has no size yet, so this call normally leaves the
        // paint unchanged.
        applyGradient()
    }

    private fun applyGradient() {
        // A zero height would give a gradient of no length, so the shader is only set once both
        // sides are positive.
        if (width > 0 && height > 0) {
            val shader = LinearGradient(
                    0f, 0f, 0f, height.toFloat(), // 渐变方向，这里是从上到下
                    intArrayOf(startColor, endColor), // 渐变的颜色
                    null, // 位置，如果不设置，颜色均匀分布
                    Shader.TileMode.CLAMP // 颜色分布模式
            )
            paint.shader = shader
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        applyGradient()
        // If the size is still zero, the new colors take effect later from onSizeChanged.
        invalidate()
    }
}
