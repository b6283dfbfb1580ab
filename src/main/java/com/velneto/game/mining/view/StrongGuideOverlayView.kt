/*
 * A full-size dimming layer that darkens the screen except where a supplied drawable's shape lets
 * the content through. updateShowAreaByDrawable accepts only nine-patch or bitmap drawables,
 * stores their bounds and requests a redraw. onDraw fills the view with translucent black, then
 * draws the drawable with DST_ATOP so that, inside its bounds, the overlay takes the drawable's
 * alpha. For nine-patches it also clears an inset rectangle.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.cydanix.ViewUtils
import com.velneto.game.mining.MiningDrawables

/**
 *  半透明遮罩层，用 drawable 的形状在遮罩上挖出展示区域。
 *  对于 NinePatchDrawable，还会额外清掉内部区域。
 */
class StrongGuideOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @ColorInt
        private val BACKGROUND_COLOR = "#B2000000".toColorInt()
    }

    private var drawable: Drawable? = null
    private var drawableX = 0f
    private var drawableY = 0f

    private var drawableWidth = 0
    private var drawableHeight = 0

    init {
        // 使用软件绘制图层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Sample spotlight so the layout preview shows the effect.
        if (isInEditMode) {
            updateShowAreaByDrawable(
                resourceId = MiningDrawables.guideOverlay,
                x = 200f,
                y = 300F,
                width = 400,
                height = 400
            )
        }
    }

    /**
     * Returns the drawable's own Paint; only that object is used when drawable.draw runs, so
     * transfer modes set on it take effect there.
     */
    private fun getPaint(): Paint? {
        return when (drawable) {
            is NinePatchDrawable -> (drawable as NinePatchDrawable).paint
            is BitmapDrawable -> (drawable as BitmapDrawable).paint
            else -> null
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fresh Paint is used only when getPaint finds no supported type, and the drawable never
        // reads that Paint.
        val paint = getPaint() ?: Paint()
        // Until a drawable is set, nothing is drawn, not even the dim fill.
        val drawable = this.drawable ?: return
        // 先画上黑色半透明背景
        paint.color = BACKGROUND_COLOR
        paint.style = Paint.Style.FILL
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        // ---------- 第二步：再用 drawable 做“挖洞”遮罩 ----------
        // 用不透明黑色当 drawable 的来源，在目标区域留下一个“透明孔”
        paint.color = "#FF000000".toColorInt()
        // DST_ATOP sets each covered pixel's alpha to the drawable's alpha: transparent parts of
        // the image become holes and opaque parts stay dark.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        // 画出 drawable
        drawable.setBounds(
            drawableX.toInt(),
            drawableY.toInt(),
            (drawableX + drawableWidth).toInt(),
            (drawableY + drawableHeight).toInt()
        )
        drawable.draw(canvas)
        if (this.drawable is NinePatchDrawable) {
            // 第三步 清掉中间应该被穿透的区域
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // Clears a rectangle inset 40dp on each side. For a 400×400 area at (200,300), it runs
            // from (200+40dp, 300+40dp) to (600−40dp, 700−40dp).
            val innerPadding = ViewUtils.dp(40)
            canvas.drawRect(
                drawableX + innerPadding,
                drawableY + innerPadding,
                drawableX + drawableWidth - innerPadding,
                drawableY + drawableHeight - innerPadding,
                paint
            )
        }
        // 恢复 paint
        paint.xfermode = null
    }

    // 支持NinePatchDrawable 或 BitmapDrawable
    fun updateShowAreaByDrawable(
        resourceId: Int, x: Float, y: Float, width: Int, height: Int
    ) {
        val drawable =
            ContextCompat.getDrawable(context, resourceId)
        // Only these two types expose the Paint that onDraw relies on. Any other type, including a
        // null result, throws.
        if (drawable is NinePatchDrawable || drawable is BitmapDrawable) {
            this.drawable = drawable
            this.drawableX = x
            this.drawableY = y
            this.drawableWidth = width
            this.drawableHeight = height
            // Redraws so the new hole appears on the next frame.
            invalidate()
        } else {
            throw IllegalArgumentException("Unsupported drawable type")
        }
    }
}
