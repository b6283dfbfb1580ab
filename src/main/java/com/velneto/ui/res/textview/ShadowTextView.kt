/*
 * Paints a rounded-rectangle fill with a blurred drop shadow behind the TextView's own text. The
 * constructor switches the view to a software layer, drops the standard background and replaces
 * the default radius, offsets and colors with any XML attributes given. Each onDraw insets a
 * rectangle by the shadow radius, draws a shadow-only pass, then the fill, then lets the
 * superclass draw the text on top. updateBackgroundColor swaps the fill color and asks for a
 * redraw.
 */
package com.velneto.ui.res.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import styleable.StyleableIds

class ShadowTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var cornerRadius: Float = 40f
    private var shadowColor: Int = Color.parseColor("#9954001B")
    /**
     * Also the inset of the drawn rectangle from every edge. With 8f on a 200×60 view the shape
     * spans 8..192 by 8..52, which leaves that margin for the blur.
     */
    private var shadowRadius: Float = 1f // 阴影外扩范围
    private var backgroundColor: Int = Color.parseColor("#FF2F7B")

    private var shadowDx: Float = 0f  // 阴影水平偏移
    private var shadowDy: Float = 0f  // 阴影垂直偏移

    init {
        // 自定义阴影绘制，使用软件渲染模式
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Without this, the regular background would be drawn before onDraw and would fill the
        // corners and the shadow margin.
        background = null // 关闭系统背景

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, StyleableIds.ShadowTextView)
            cornerRadius =
                ta.getDimension(StyleableIds.ShadowTextView_cornerRadius, cornerRadius)
            shadowDx = ta.getDimension(StyleableIds.ShadowTextView_shadowDx, shadowDx)
            shadowDy = ta.getDimension(StyleableIds.ShadowTextView_shadowDy, shadowDy)
            shadowRadius = ta.getDimension(StyleableIds.ShadowTextView_shadowRadius, shadowRadius)
            backgroundColor =
                ta.getColor(StyleableIds.ShadowTextView_backgroundColor, backgroundColor)
            shadowColor =
                ta.getColor(StyleableIds.ShadowTextView_shadowColor, shadowColor)

            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {

        // 背景矩形（四周内缩阴影半径）
        rect.set(
            shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius
        )

        // ---- 绘制阴影 ----
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        // Only the shadow layer shows from this pass; the fill comes from the next draw over the
        // same rectangle.
        shadowPaint.color = Color.TRANSPARENT // 透明色
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)

        // ---- 绘制背景 ----

        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // ---- 绘制文本 ----
        super.onDraw(canvas)
    }

    fun updateBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        postInvalidate()
    }

}
