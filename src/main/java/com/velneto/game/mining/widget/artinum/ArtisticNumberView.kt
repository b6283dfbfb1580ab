/*
 * Draws a string as a row of per-character bitmaps, each scaled to textHeight and placed left to
 * right with no gap and no animation. Assigning numberText triggers a new measure and a redraw.
 * onMeasure and getViewWidth add up the same scaled widths, and onDraw caches each scaled bitmap
 * by character and size.
 */
package com.velneto.game.mining.widget.artinum

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.cydanix.ViewUtils
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.StyleableIds
import ui.numerals.DigitBitmaps

/**
 * 自定义数字集合View
 */
class ArtisticNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_HEIGHT = 50f
    }

    // 文字内容
    var numberText: String = "0"
        set(text) {
            // A measure is requested as well as a redraw, because a different number of characters
            // changes the width.
            field = text
            requestLayout()
            invalidate()
        }

    // 数字高度
    private var textHeight: Float = DEFAULT_HEIGHT

    // 需要改变大小的Bitmap缓存，key为"${c}_${newBitmapWidth}_${newBitmapHeight}"
    private val scaleBitmapMap = mutableMapOf<String, Bitmap>()

    init {
        initAttr(attrs, defStyleAttr, defStyleRes)
    }

    private fun getBitmap(c: Char): Bitmap? {
        return if (this.isInEditMode) {
            BitmapFactory.decodeResource(resources, MiningDrawables.PLACEHOLDER)
        } else {
            DigitBitmaps.getDigitBitmap(c)
        }
    }

    private fun initAttr(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typeArray =
            context.obtainStyledAttributes(attrs, StyleableIds.ArtisticNumberView, defStyleAttr, defStyleRes)
        val height = typeArray.getLayoutDimension(StyleableIds.ArtisticNumberView_textHeight, 0)
        // Negative layout constants such as wrap_content, and the unset default 0, all fall back
        // to DEFAULT_HEIGHT pixels.
        textHeight = if (height <= 0) DEFAULT_HEIGHT else height.toFloat()
        typeArray.recycle()
    }

    /**
     * The value is in pixels, whether it came from the XML attribute, the default or
     * setTextHeight.
     */
    fun getTextHeight(): Float {
        return textHeight
    }

    fun setTextHeight(heightDp: Float) {
        // The argument is in dp, while the stored value and the XML attribute are in pixels.
        textHeight = ViewUtils.dpToPx(heightDp).toFloat()
        requestLayout()
        invalidate()
    }

    fun getViewWidth(): Int {
        // Gives the width onMeasure would compute and can be called before a layout pass;
        // characters without a bitmap add nothing.
        var measureWidth = 0
        numberText.forEach { c ->
            val numberBitmap = getBitmap(c)
            numberBitmap?.let {
                val scale = textHeight / numberBitmap.height
                measureWidth += (numberBitmap.width * scale).toInt()
                val measureHeight = (numberBitmap.height * scale).toInt()
            }
        }
        return measureWidth
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (numberText.isEmpty()) {
            return
        }
        var bitmapLeft = 0
        numberText.forEachIndexed { index, c ->
            val numberBitmap = getBitmap(c)
            numberBitmap?.let {
                // Example: a 40x60 source with textHeight 50 gives a scale of 0.833 and a 33x50
                // bitmap, so the cache key holds the character, 33 and 50.
                val scale = textHeight / numberBitmap.height
                val newBitmapWidth = (numberBitmap.width * scale).toInt()
                val newBitmapHeight = (numberBitmap.height * scale).toInt()
                var newNumberBitmap =
                    scaleBitmapMap["${c}_${newBitmapWidth}_${newBitmapHeight}"]
                if (newNumberBitmap == null) {
                    newNumberBitmap = Bitmap.createScaledBitmap(
                        numberBitmap, newBitmapWidth, newBitmapHeight, true
                    )
                    scaleBitmapMap["${c}_${newBitmapWidth}_${newBitmapHeight}"] =
                        newNumberBitmap
                }
                // Every bitmap is drawn at the top edge, and advancing by the scaled width keeps
                // the drawing in step with the width from onMeasure.
                canvas.drawBitmap(newNumberBitmap, bitmapLeft.toFloat(), 0f, null)
                bitmapLeft += newBitmapWidth
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measureWidth = 0
        var measureHeight = 0
        numberText.forEach { c ->
            val numberBitmap = getBitmap(c)
            numberBitmap?.let {
                val scale = textHeight / numberBitmap.height
                measureWidth += (numberBitmap.width * scale).toInt()
                measureHeight = measureHeight.coerceAtLeast((numberBitmap.height * scale).toInt())
            }
        }
        // Replaces the spec-based size from super with the sum of the scaled widths by the tallest
        // scaled height, or 0x0 for empty text.
        setMeasuredDimension(measureWidth, measureHeight)
    }
}
