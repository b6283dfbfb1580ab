/*
 * Shows a number as a horizontal row of images: a multiply-sign image followed by one digit image
 * per decimal character, then plays a short scale-up animation. Each call to showNum rebuilds
 * every child. It first stores the clamped value in realNum, and getMaxDigits and getDigitNum then
 * read realNum's string form, so realNum must be set before they run. getDrawableRes maps each
 * character to a drawable.
 */
package com.alrivio.business.moment.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ids.group2.DrawableRes2
import app.util5.dpToPx

/**
 * 展示emoji数字view
 */
class EmojiCountView : LinearLayout {
    /**
     * Value from the last showNum call, capped at SUPPORT_MAX_NUM; both digit helpers derive their
     * results from its string form.
     */
    private var realNum: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL // 设置ImageView横着排列
    }

    /**
     * @param num need show
     */
    fun showNum(num: Int) {
        // Without this, repeated calls would append a new row after the old one.
        removeAllViews()
        //数字前面的x 也要 add到集合 所以把前缀作为一个参数了
        addView(createImageView("x"))
        realNum = num
        // 支持到9999
        if (realNum > SUPPORT_MAX_NUM) {
            realNum = SUPPORT_MAX_NUM
        }
        val maxDigits = getMaxDigits()
        // Example: showNum(12345) is capped to 9999, so four digit images follow the x; showNum(7)
        // adds one.
        for (i in 1..maxDigits) {
            val numImageView = createImageView(getDigitNum(i))
            addView(numImageView)
        }

        // Child 0 is the x prefix, so 0..maxDigits covers it plus every digit, each sized 28x36
        // dp.
        for (i in 0..maxDigits) {
            val numImageView = getChildAt(i)
            val params = numImageView.layoutParams
            params.width = dpToPx(28)
            params.height = dpToPx(36)
            numImageView.layoutParams = params

        }
        startAnim()
    }

    private fun createImageView(drawableStrId: String): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(getDrawableRes(drawableStrId))
        return imageView
    }

    @DrawableRes
    private fun getDrawableRes(drawableStrId: String): Int {
        // Any other character, including the '-' of a negative number, falls to the multiply sign.
        return when (drawableStrId) {
            "0" -> DrawableRes2.digit0
            "1" -> DrawableRes2.digit1
            "2" -> DrawableRes2.digit2
            "3" -> DrawableRes2.digit3
            "4" -> DrawableRes2.digit4
            "5" -> DrawableRes2.digit5
            "6" -> DrawableRes2.digit6
            "7" -> DrawableRes2.digit7
            "8" -> DrawableRes2.digit8
            "9" -> DrawableRes2.digit9
            // "x" 前缀及其他字符
            else -> DrawableRes2.multiplySign
        }
    }

    private fun startAnim() {
        // Scales the whole row from 80% to full size on both axes together over 200 ms.
        val anim1 = ObjectAnimator.ofFloat(
            this, "scaleX", *floatArrayOf(
                0.8f, 1f
            )
        )
        val anim2 = ObjectAnimator.ofFloat(
            this, "scaleY", *floatArrayOf(
                0.8f, 1f
            )
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim1, anim2)
        animatorSet.setDuration(200).start()
    }

    /**
     * @return 总共多少位
     */
    private fun getMaxDigits(): Int {
        return realNum.toString().length
    }

    /**
     * @param digit n 从左向右数第n位
     */
    private fun getDigitNum(digit: Int): String {
        val charArray = realNum.toString().toCharArray()
        // The digit index is 1-based from the left, so digit 1 of 9081 is "9".
        return charArray[digit - 1].toString()
    }

    companion object {
        /**
         * 支持不大于4位数表情
         */
        const val SUPPORT_MAX_NUM = 9999
    }
}
