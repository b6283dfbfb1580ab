/*
 * Renders an integer as a horizontal row of image glyphs, one ImageView per character, with an
 * optional leading "x" or "+" glyph. showNum clears all children, adds the prefix glyph and stores
 * the number in realNum. It then walks the number's decimal string: maxDigits gives the length,
 * and getDigitNum picks each 1-based character, which getDrawableRes maps to a drawable. Each call
 * rebuilds the whole row at the given pixel height.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds

class NumberView : LinearLayout {

    /**
     * This holds the number being shown. maxDigits and getDigitNum both read its string form, so
     * it must be set before the digit loop runs.
     */
    private var realNum = 0

    companion object {
        // 支持最大数字: 2147483647
        const val SUPPORT_MAX_NUM = Int.MAX_VALUE
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        // The layout editor preview shows x105.
        if (isInEditMode) {
            showNum("x", 105)
        }
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun createImageView(charValue: String) = ImageView(context).apply {
        setImageResource(getDrawableRes(charValue))
    }

    /**
     * Any character other than a digit, '+' or 'x' falls back to the x glyph, such as the '-' of a
     * negative number.
     */
    @DrawableRes
    private fun getDrawableRes(charValue: String) = when (charValue) {
        "0" -> DrawableIds.number_0
        "1" -> DrawableIds.number_1
        "2" -> DrawableIds.number_2
        "3" -> DrawableIds.number_3
        "4" -> DrawableIds.number_4
        "5" -> DrawableIds.number_5
        "6" -> DrawableIds.number_6
        "7" -> DrawableIds.number_7
        "8" -> DrawableIds.number_8
        "9" -> DrawableIds.number_9
        "+" -> DrawableIds.number_plus
        "x" -> DrawableIds.number_x
        else -> DrawableIds.number_x
    }

    /**
     * digit is 1-based. For realNum 305, digit 1 gives "3" and digit 3 gives "5".
     */
    private fun getDigitNum(digit: Int): String {
        return "${realNum.toString().toCharArray()[digit - 1]}"
    }

    private val maxDigits: Int
        get() {
            return "$realNum".length
        }

    /**
     * prefix:"x" or "+"
     */
    fun showNum(
        prefix: String = "",
        num: Int = 0,
        height: Int = dpToPx(22)
    ) {
        // Clearing first makes repeated calls replace the row rather than append to it.
        removeAllViews()
        // Any other prefix adds no leading glyph, including the empty default.
        if (prefix == "x") {
            addView(createImageView("x"), ViewGroup.LayoutParams.WRAP_CONTENT, height)
        } else if (prefix == "+") {
            addView(createImageView("+"), ViewGroup.LayoutParams.WRAP_CONTENT, height)
        }
        realNum = num
        if (num > SUPPORT_MAX_NUM) {
            realNum = SUPPORT_MAX_NUM
        }
        // For example, showNum("+", 42) adds plus, 4 and 2 images, each WRAP_CONTENT wide and
        // height pixels tall.
        for (i in 1..maxDigits) {
            addView(createImageView(getDigitNum(i)), ViewGroup.LayoutParams.WRAP_CONTENT, height)
        }
    }
}
