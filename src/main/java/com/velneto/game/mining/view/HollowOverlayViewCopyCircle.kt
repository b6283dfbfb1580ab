/*
 * Draws a translucent dim layer over the whole view with a transparent circular hole.
 * setHollowCircle stores the hole's centre and radius and invalidates; onDraw then fills the
 * rectangle and erases the circle with the same paint switched to CLEAR before restoring it.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * 带圆形挖空效果的遮罩 View
 * 在 onDraw 中绘制遮罩，并使用 PorterDuff.Mode.CLEAR 挖空圆形区域
 */
internal class HollowOverlayViewCopyCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xCC000000.toInt()  // 半透明黑色遮罩（80% 不透明度）
        style = Paint.Style.FILL
    }

    // 默认圆形位置和半径
    private var circleX = 300
    private var circleY = 600
    private var circleRadius = 330

    init {
        // 使用软件图层，使 CLEAR 模式能挖出透明区域
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 设置圆形挖空位置和大小
     */
    fun setHollowCircle(x: Int, y: Int, radius: Int) {
        circleX = x
        circleY = y
        circleRadius = radius
        // The new hole appears on the next onDraw; the values are not checked, so a circle partly
        // off the view clears only the overlapping part.
        invalidate()
    }

    /**
     * The order matters: the rectangle must exist before the circle is erased from it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制全屏遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // 2. 使用 CLEAR 模式在圆形位置挖洞
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawCircle(circleX.toFloat(), circleY.toFloat(), circleRadius.toFloat(), paint)

        // 3. 重置 Xfermode（避免影响后续绘制）
        paint.xfermode = null
    }
}
