/*
 * Draws the dim layer for the guide: a translucent black fill over the whole view, then a
 * highlight drawable composited with DST_ATOP at the rectangle set by updateShowAreaByDrawable.
 * For nine-patch drawables an inner rectangle inset 40dp on each side is cleared as well. Nothing
 * is drawn until a drawable has been set.
 */
package com.cydanix.view.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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
import com.cydanix.ViewUtils
import res.GuideTask

class GuideOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        @ColorInt
        private val BACKGROUND_COLOR = Color.parseColor("#B2000000")
    }

    private var drawable: Drawable? = null
    private var drawableX = 0f
    private var drawableY = 0f
    private var drawableWidth = 0
    private var drawableHeight = 0

    init {
        // A software layer gives this view its own bitmap, so the xfermodes below combine only
        // with this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (isInEditMode) {
            // Layout-editor preview with a sample rectangle.
            updateShowAreaByDrawable(GuideTask.guideHighlight, 200f, 300f, 400, 400)
        }
    }

    // Paint of the supported drawable types
    private val paint: Paint?
        get() = when (drawable) {
            is NinePatchDrawable -> (drawable as NinePatchDrawable).paint
            is BitmapDrawable -> (drawable as BitmapDrawable).paint
            else -> null
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The getter returns the drawable's own Paint, so the colour and xfermode set below also
        // apply when drawable.draw uses it.
        val paint = paint ?: Paint() // Fallback to default paint
        val drawable = drawable ?: return // Exit if drawable is null

        // Draw semi-transparent background
        paint.color = BACKGROUND_COLOR
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Set common paint properties for the overlay
        paint.color = Color.parseColor("#FF000000")
        // With DST_ATOP the result takes the drawable's alpha inside its bounds, so transparent
        // parts of the drawable become holes in the dim layer, while outside its bounds the dim
        // stays.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

        // Set drawable bounds and draw
        drawable.setBounds(
            drawableX.toInt(),
            drawableY.toInt(),
            (drawableX + drawableWidth).toInt(),
            (drawableY + drawableHeight).toInt()
        )
        drawable.draw(canvas)

        // Special handling for NinePatchDrawable
        if (drawable is NinePatchDrawable) {
            // At density 1, a padded rectangle at (60,160) sized 160x120 has (100,200)-(180,240)
            // cleared, which is the anchor itself when the default 40dp extend was used.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawRect(
                drawableX + ViewUtils.dpToPx(40),
                drawableY + ViewUtils.dpToPx(40),
                drawableX + drawableWidth - ViewUtils.dpToPx(40),
                drawableY + drawableHeight - ViewUtils.dpToPx(40),
                paint
            )
        }

        // Reset xfermode
        paint.xfermode = null
    }

    /**
     * Anything but a nine-patch or bitmap drawable, including a null result, makes require throw
     * IllegalArgumentException, leaving the previous drawable in place.
     */
    fun updateShowAreaByDrawable(resourceId: Int, x: Float, y: Float, width: Int, height: Int) {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        require(
            drawable is NinePatchDrawable || drawable is BitmapDrawable
        ) { "Unsupported drawable type" }

        this.drawable = drawable
        this.drawableX = x
        this.drawableY = y
        this.drawableWidth = width
        this.drawableHeight = height

        invalidate()
    }
}
