/*
 * Draws a translucent dark rounded square with a transparent pie wedge cut out of it, sized by
 * percentage. startCountdown animates percentage with a ValueAnimator and forwards each frame's
 * value, and the end, to an optional ProgressListener. The cut is drawn into an offscreen layer
 * with CLEAR mode, so only the square's own pixels inside the wedge are erased. percentage is
 * clamped to 0–1 and triggers a redraw each time it is set.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.cydanix.ViewUtils

class TransparentSectorSquareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 自定义回调接口
    public interface ProgressListener {
        /**
         * Receives the raw animated value each frame, the same value just stored into percentage.
         */
        fun onProgress(percentage: Float)
        /**
         * Fires when the animation ends, including after a cancel, since Android calls
         * onAnimationEnd after cancel. It also fires at once when the duration is not positive.
         */
        fun onFinish()
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var progressListener: ProgressListener? = null

    fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }

    // 进度动画
    private var animator: ValueAnimator? = null

    // 画笔设置
    private val paintSquare: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99000000") // 半透明黑色
        style = Paint.Style.FILL
    }

    // 透明画笔（用于清除扇形区域）
    private val paintClear: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        // CLEAR makes covered pixels fully transparent regardless of the paint color.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // 透明度百分比（0.0 ~ 1.0）
    var percentage: Float = 1.0f
        set(value) {
            // Clamped, so 1.3 becomes 1.0 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate() // 重绘视图
        }

    // 路径与区域对象，用于绘制扇形
    private val arcPath = Path()
    /**
     * Path and rect are reused on every frame rather than allocated in onDraw.
     */
    private val rectF = RectF()

    // 圆角半径
    private val cornerRadius = ViewUtils.dp2px(3)

    /**
     * Cancelling also runs onAnimationEnd, so the listener's onFinish fires here if an animation
     * is running.
     */
    public fun onDestroy() {
        // 停止倒计时
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取正方形边长（取 min(width, height)）
        val sideLength = width.coerceAtMost(height)

        // 正方形的中心坐标
        val centerX = sideLength / 2f
        // Drawing uses the top-left square of side min(width, height); 100x60 gives side 60 and
        // centre (30,30). At 1.0 the sweep is 360 and nothing is drawn, leaving the view clear. At
        // 0 the full dark square shows.
        val centerY = sideLength / 2f

        // 扇形扫过角度（0-360度）
        val sweepAngle = percentage * 360

        // 扫过整圈时不绘制
        if (sweepAngle == 360.0F) return

        // 设置图层以保存绘图状态
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制正方形背景
        rectF.set(0f, 0f, sideLength.toFloat(), sideLength.toFloat())
        // The square goes into the layer opened by saveLayer, so the CLEAR wedge erases only this
        // square and not content behind the view.
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paintSquare)

        // 绘制透明扇形遮罩
        // 扇形的外接矩形
        val radiusRatio = 0.70f // 半径为边长的70%
        // Side 60 gives radius 42, more than the half-side of 30, so the wedge reaches past the
        // square's edges.
        val radius = sideLength * radiusRatio
        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius
        rectF.set(left, top, right, bottom)

        // 重置路径并设置起始点为中心
        arcPath.reset()
        // Starting at the centre and closing back to it makes a filled pie wedge rather than a
        // thin arc band.
        arcPath.moveTo(centerX, centerY)
        // 从90度开始，扫过sweepAngle
        arcPath.arcTo(rectF, 90f, sweepAngle)
        // Canvas angle 90 points straight down and positive sweeps go clockwise. So percentage
        // 0.25 clears the quarter from bottom to left.
        arcPath.close() // 闭合路径

        // 使用透明画笔擦除该扇形区域
        canvas.drawPath(arcPath, paintClear)

        // 恢复画布
        canvas.restoreToCount(saveCount)
    }

    public fun startCountdown(
        startPercentage: Float,
        endPercentage: Float,
        durationMilliSecond: Long
    ) {
        // A non-positive duration reports onFinish immediately and leaves percentage untouched.
        if (durationMilliSecond <= 0) {
            // 如果传入时间为 <= 0，直接回调 onFinish 并返回
            progressListener?.onFinish()
            return
        }
        // 停止已有的倒计时动画
        animator?.cancel()

        // 创建一个 ValueAnimator，动画从 startPercentage 逐渐变化到 endPercentage
        animator = ValueAnimator.ofFloat(startPercentage, endPercentage).apply {
            duration = durationMilliSecond
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // Setting percentage invalidates the view, so each animation frame causes one
                // redraw.
                percentage = value
                // 回调进度
                progressListener?.onProgress(value)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束时回调 onFinish
                    progressListener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // The previous animator was cancelled above, so only one animation updates percentage
            // at a time.
            start()
        }
    }
}
