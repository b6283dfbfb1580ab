/*
 * Shows a whole number as a horizontal, centred row of digit images. setAmount formats the value
 * with comma grouping, maps each character to a drawable through a cached lookup, and adds one
 * ImageView per mapped character. The height from setDigitHeight is read only while setAmount
 * builds the row, so set it before calling setAmount.
 */
package com.velneto.ui.res.jackpot

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.velneto.ui.res.R
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 奖励数字显示组件
 *
 * 使用数字图片绘制，支持千分位逗号
 */
class JackpotNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps each character to its drawable id; only the ten digits and the comma ever get entries.
     */
    private val resCache = LinkedHashMap<Char, Int>()
    private var digitHeight = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Returns null for any character without an image, such as a minus sign, so setAmount leaves
     * that character out of the row.
     */
    private fun getDigitDrawable(c: Char): Int? {
        resCache[c]?.let { if (it != 0) return it }
        val res = when (c) {
            '0' -> R.drawable.digit_0
            '1' -> R.drawable.digit_1
            '2' -> R.drawable.digit_2
            '3' -> R.drawable.digit_3
            '4' -> R.drawable.digit_4
            '5' -> R.drawable.digit_5
            '6' -> R.drawable.digit_6
            '7' -> R.drawable.digit_7
            '8' -> R.drawable.digit_8
            '9' -> R.drawable.digit_9
            ',' -> R.drawable.digit_comma
            else -> return null
        }
        resCache[c] = res
        return res
    }

    /**
     * 设置金币数值
     */
    fun setAmount(amount: Long) {
        // Clears the previous row so repeated calls replace the digits rather than append to them.
        removeAllViews()

        // Locale.ENGLISH fixes the group separator to a comma, matching the comma drawable; for
        // example 1234567 becomes "1,234,567".
        val formatted = String.format(Locale.ENGLISH, "%,d", amount)
        formatted.forEach { char ->
            getDigitDrawable(char)?.let { res ->
                val imageView = ImageView(context).apply {
                    setImageResource(res)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                }
                addView(
                    imageView, if (digitHeight > 0) {
                        // A positive digitHeight gives a fixed pixel height; otherwise each image
                        // fills the parent's height and adjustViewBounds derives its width.
                        LayoutParams(LayoutParams.WRAP_CONTENT, digitHeight)
                    } else {
                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    }
                )
            }
        }
    }

    /**
     * 设置单个数字图片的高度（px），小于等于0时填满父布局
     */
    fun setDigitHeight(height: Int) {
        digitHeight = height
    }
}
