/*
 * Renders a string as a row of per-character bitmaps scaled to textHeight, and when the text
 * changes it rolls each changed position upward. setNumberTextWithAnim keeps the previous text and
 * a start time. Each onDraw turns the elapsed uptime into a pixel offset and redraws until that
 * offset reaches the view height. onMeasure sizes the view from the new text only, and scaled
 * bitmaps are cached by character and size.
 */
package com.velneto.game.mining.widget.artinum

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.cydanix.ViewUtils
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.StyleableIds
import ui.numerals.DigitBitmaps

/**
 * 带动画切换效果的自定义数字集合View
 */
class ArtisticNumberAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_DURATION = 500
        const val DEFAULT_HEIGHT = 50f
    }

    // 旧文本
    private var oldNumberText = "0"
    // 新文本
    private var newNumberText = "0"
    // 动画开始时间
    private var startAnimTime = 0L
    // 动画时长，ms
    private var animDuration = DEFAULT_DURATION
    /**
     * Pixel height that every character bitmap is scaled to, keeping its aspect ratio.
     */
    private var textHeight: Float = DEFAULT_HEIGHT

    /**
     * A changed textHeight adds new entries under the new sizes; nothing in this class removes
     * any.
     */
    private val scaleBitmapMap = mutableMapOf<String, Bitmap>()

    init {
        initAttr(attrs, defStyleAttr, defStyleRes)
    }

    private fun getBitmap(c: Char?): Bitmap? {
        return if (this.isInEditMode) {
            BitmapFactory.decodeResource(resources, MiningDrawables.PLACEHOLDER)
        } else {
            DigitBitmaps.getDigitBitmap(c)
        }
    }

    private fun getCacheScaleBitmap(c: Char?, originBitmap: Bitmap): Bitmap {
        // Example: a 40x60 source with textHeight 50 gives a scale of 0.833 and a 33x50 bitmap.
        val scale = textHeight / originBitmap.height
        val newBitmapWidth = (originBitmap.width * scale).toInt()
        val newBitmapHeight = (originBitmap.height * scale).toInt()
        var newBitmap = scaleBitmapMap["${c}_${newBitmapWidth}_${newBitmapHeight}"]
        if (newBitmap == null) {
            newBitmap = Bitmap.createScaledBitmap(originBitmap, newBitmapWidth, newBitmapHeight, true)
            scaleBitmapMap["${c}_${newBitmapWidth}_${newBitmapHeight}"] = newBitmap
        }
        return newBitmap
    }

    private fun initAttr(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ArtisticNumberView, defStyleAttr, defStyleRes)
        val height = typedArray.getLayoutDimension(StyleableIds.ArtisticNumberView_textHeight, 0)
        // Non-positive results fall back to DEFAULT_HEIGHT; these come from the unset default or
        // from the wrap_content and match_parent constants.
        textHeight = if (height <= 0) DEFAULT_HEIGHT else height.toFloat()
        typedArray.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (newNumberText.isEmpty()) {
            return
        }
        // With duration 500 and height 100, this is 50 at 250 ms; the cap holds the final frame.
        val increaseHeight = ((SystemClock.uptimeMillis() - startAnimTime) / animDuration.toFloat()) * height
        val willIncreaseHeight = increaseHeight.coerceAtMost(height.toFloat())
        var bitmapLeft = 0
        newNumberText.forEachIndexed { index, c ->
            val oldNumberChar = oldNumberText.getOrNull(index)
            val numberBitmap = getBitmap(c)
            val oldNumberBitmap = getBitmap(oldNumberChar)
            // If either bitmap is missing, the position is skipped and bitmapLeft does not
            // advance.
            if (numberBitmap != null && oldNumberBitmap != null) {
                val newNumberBitmap = getCacheScaleBitmap(c, numberBitmap)
                val oldNumberScaleBitmap = getCacheScaleBitmap(oldNumberChar, oldNumberBitmap)
                if (oldNumberChar == null || oldNumberChar != c) {
                    // Later positions roll faster: at progress 30 of height 100, index 0 sits at
                    // 30 and index 5 at 60, each capped at the height.
                    val willBitmapHeight = (willIncreaseHeight * (index / 5f + 1)).coerceAtMost(height.toFloat())
                    // The old bitmap rises from 0 to -height while the new one rises from height
                    // to 0.
                    canvas.drawBitmap(oldNumberScaleBitmap, bitmapLeft.toFloat(), -willBitmapHeight, null)
                    canvas.drawBitmap(newNumberBitmap, bitmapLeft.toFloat(), -willBitmapHeight + height, null)
                } else {
                    canvas.drawBitmap(newNumberBitmap, bitmapLeft.toFloat(), 0f, null)
                }
                bitmapLeft += newNumberBitmap.width
            }
            // Frames stop being scheduled once the base progress reaches the height.
            if (willIncreaseHeight < height) {
                invalidate()
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measureWidth = 0
        var measureHeight = 0
        newNumberText.forEachIndexed { index, c ->
            val numberBitmap = getBitmap(c)
            numberBitmap?.let {
                val scale = textHeight / numberBitmap.height
                measureWidth += (numberBitmap.width * scale).toInt()
                measureHeight = measureHeight.coerceAtLeast((numberBitmap.height * scale).toInt())
            }
        }
        // The sum of the scaled widths and the tallest scaled height replace the spec-based size
        // from super; empty text gives 0x0.
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * 设置文本内容
     * @param text 文本内容
     * @param duration 动画时长，单位ms
     */
    fun setNumberTextWithAnim(text: String, duration: Int = DEFAULT_DURATION) {
        // Repeating the current text leaves a running roll untouched.
        if (text == newNumberText) {
            return
        }
        oldNumberText = newNumberText
        newNumberText = text
        startAnimTime = SystemClock.uptimeMillis()
        animDuration = duration
        requestLayout()
        invalidate()
    }

    /**
     * 设置文本内容，不播放动画：旧文本与新文本相同，每一位直接画在最终位置
     * @param text 文本内容
     */
    fun setNumberText(text: String) {
        oldNumberText = text
        newNumberText = text
        requestLayout()
        invalidate()
    }

    /**
     * 设置数字高度
     * @param heightDp 数字高度，单位dp
     */
    fun setTextHeight(heightDp: Float) {
        // Takes dp, whereas the XML attribute is read in pixels.
        textHeight = ViewUtils.dpToPx(heightDp).toFloat()
        requestLayout()
        invalidate()
    }
}
