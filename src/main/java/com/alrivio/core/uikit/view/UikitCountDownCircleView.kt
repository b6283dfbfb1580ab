/*
 * Draws a ring that shrinks as a countdown advances. startCountDown runs a linear 0–100 animator
 * over the given seconds and converts each value to degrees in mCurrentProgress, which onDraw
 * turns into an arc inside the bounds set by onLayout. Progress can also be set directly. Pause,
 * resume and stop act on the current animator, and detaching from the window cancels it.
 */
package com.alrivio.core.uikit.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class UikitCountDownCircleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    interface CountDownListener {
    }

    //ProgressBar圆环宽度
    private var mRingWidth = 5f

    //圆环颜色
    private var mRingColor = 0

    private var mListener: CountDownListener? = null

    //画笔
    private var mPaint: Paint = Paint()
    /**
     * Degrees already elapsed, 0 to 360; the arc drawn is the part that remains.
     */
    private var mCurrentProgress = 0f
    private var mRectF: RectF = RectF()
    private var mWidth = 0
    private var mHeight = 0
    private var mCountdownTime = 60L
    private var mValueAnimator: ValueAnimator? = null
    private fun getValueAnimator(countdownTime: Long): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
        valueAnimator.duration = countdownTime
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.repeatCount = 0
        return valueAnimator
    }

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        setWillNotDraw(false)
    }

    fun changeProgress(progress: Float) {
        // progress is a fraction, so 0.25 gives 90 degrees. On API 22+ the running animator also
        // moves to that point, so later frames continue from there.
        mCurrentProgress = 360 * progress
        postInvalidate()
        if (Build.VERSION.SDK_INT >= 22) {
            mValueAnimator?.setCurrentFraction(progress)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = mRingColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mRingWidth
        // The sweep is negative, so the arc runs counterclockwise from the top. At 0 degrees it is
        // a full circle, at 90 it covers the remaining 270, and at 360 nothing is drawn.
        canvas.drawArc(mRectF, -90f, mCurrentProgress - 360, false, mPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // Insets the bounds by half the stroke width so the stroke stays inside the view: a 100 px
        // view with a 5 px ring gives 2.5 to 97.5.
        val left = 0f + mRingWidth / 2
        val top = 0 + mRingWidth / 2
        val right = mWidth - mRingWidth / 2
        val bottom = mHeight - mRingWidth / 2
        mRectF = RectF(left, top, right, bottom)
    }

    // 暂停倒计时
    fun pauseCountDown() {
        mValueAnimator?.pause()
    }

    // 恢复 倒计时
    fun resumeCountDown() {
        mValueAnimator?.resume()
    }

    // The listener is not kept; mListener is never assigned.
    fun setListener(l: CountDownListener) {
    }

    fun setRingColor(c: Int) {
        mRingColor = c
    }

    fun setRingWidth(w: Float) {
        mRingWidth = w
    }

    //开始倒计时
    fun startCountDown(seconds: Long) {
        mCountdownTime = seconds
        mValueAnimator?.cancel()
        // Seconds become milliseconds for the animator. The previous animator was cancelled just
        // above, so only one drives the ring.
        mValueAnimator = getValueAnimator(mCountdownTime * 1000)
        // 加入更新监听
        mValueAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue as? Float ?: 0f
            // Maps the 0–100 animated value to degrees, so 50 becomes 180.
            mCurrentProgress = (360 * (animatedValue / 100))
            invalidate()
        }
        mValueAnimator?.start()
        mValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (mValueAnimator?.animatedValue is Float) {
                    mListener
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    //结束倒计时
    fun stopCountDown() {
        mValueAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        mValueAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun updateProgress(progress: Float) {
        // Unlike changeProgress, this takes degrees directly and leaves the animator where it is.
        mCurrentProgress = progress
        postInvalidate()
    }


}
