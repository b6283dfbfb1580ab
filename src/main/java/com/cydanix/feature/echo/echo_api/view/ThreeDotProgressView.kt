/*
 * Cycles a TextView's text through one, two and three dots, repeating for as long as the view is
 * attached to a window.
 */
package com.cydanix.feature.echo.echo_api.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 简单点点点进度条
 */
@SuppressLint("AppCompatCustomView")
class ThreeDotProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Built lazily on attach and dropped on detach, so each reattach creates a fresh animator.
     */
    var valueAnimator: ValueAnimator? = null
    private val dotText = arrayOf("·", "· ·", "· · ·")

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (valueAnimator == null) {
            // Values run from 0 to 3 over one second and repeat forever. animatedValue can reach
            // 3, which the modulo folds back to index 0: a value of 2 shows "· · ·" and 3 shows
            // "·".
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000)
            valueAnimator?.repeatCount = ValueAnimator.INFINITE
            valueAnimator?.addUpdateListener {
                val value = it.animatedValue as Int
                val index = value % dotText.size
                text = dotText[index]
            }
        }
        valueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled and cleared so the endless animator stops once the view leaves the window.
        valueAnimator?.cancel()
        valueAnimator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
