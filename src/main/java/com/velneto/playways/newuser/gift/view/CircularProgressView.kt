/*
 * Draws a square ring-progress view in which both the filled pie and the ring outline are split at
 * the current progress into a passed part and a remaining part, each with its own paint.
 * setCurrentProgress either sets progress directly or starts a linear ValueAnimator that steps
 * currentProgress and redraws on every frame. isAnimating marks that a run is under way. The
 * paints get their style and width once in init. Each color setter updates both the field and its
 * paint before redrawing.
 */
package com.velneto.playways.newuser.gift.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cydanix.ViewUtils
import kotlin.math.min

/**
 * 自定义环形进度控件
 *
 * 功能特性：
 * 1. 可配置的最大进度值（整型）
 * 2. 设置当前进度时自动播放进度动画（整型进度）
 * 3. 可自定义动画时长，动画结束时当前进度与目标进度一致
 * 4. 可调整已播放区域和未播放区域的边框颜色及填充颜色
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 进度相关属性
    private var maxProgress: Int = 100
    /**
     * Kept within 0..maxProgress by setCurrentProgress; onDraw turns it into an angle.
     */
    private var currentProgress: Int = 0
    /**
     * Time for a run across the whole range; shorter runs get a proportional share of it.
     */
    private var animationDuration: Long = 3000 // 默认3000毫秒

    // 动画相关
    private var isAnimating: Boolean = false

    // 边框属性
    private var strokeWidth: Float = ViewUtils.dp2px(2).toFloat()

    // 颜色属性
    private var passedBorderColor: Int = Color.WHITE      // 已播放区域边框颜色
    private var remainingBorderColor: Int = Color.parseColor("#FF9C00")   // 未播放区域边框颜色
    private var passedSectorColor: Int = Color.TRANSPARENT  // 已播放扇形填充颜色
    private var remainingSectorColor: Int = Color.parseColor("#80000000") // 未播放扇形填充颜色

    // 画笔对象
    private val passedBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val remainingBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val passedSectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val remainingSectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 绘制用的矩形
    private val rectF = RectF()

    init {
        setupPaints()
    }

    /**
     * 初始化所有画笔的样式
     */
    private fun setupPaints() {
        // 已播放区域边框画笔
        passedBorderPaint.style = Paint.Style.STROKE
        passedBorderPaint.strokeWidth = strokeWidth
        passedBorderPaint.color = passedBorderColor

        // 未播放区域边框画笔
        remainingBorderPaint.style = Paint.Style.STROKE
        remainingBorderPaint.strokeWidth = strokeWidth
        remainingBorderPaint.color = remainingBorderColor

        // 已播放扇形填充画笔
        passedSectorPaint.style = Paint.Style.FILL
        passedSectorPaint.color = passedSectorColor

        // 未播放扇形填充画笔
        remainingSectorPaint.style = Paint.Style.FILL
        remainingSectorPaint.color = remainingSectorColor
    }

    /**
     * 启动动画过程
     */
    private fun startAnimation(targetProgress: Int) {
        val startProgress = currentProgress
        val progressDifference = targetProgress - startProgress

        // Only increases animate; a target at or below the current value leaves progress and the
        // view unchanged.
        if (progressDifference <= 0) return

        // Example: 3000 ms duration, max 100, going from 20 to 70 gives 3000 * 50 / 100 = 1500 ms.
        val duration = (animationDuration * (progressDifference.toFloat() / maxProgress)).toLong()

        isAnimating = true

        val animator = ValueAnimator.ofInt(startProgress, targetProgress).apply {
            interpolator = LinearInterpolator()
            this.duration = duration

            addUpdateListener { animation ->
                currentProgress = animation.animatedValue as Int
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animator.start()
    }

    /**
     * 重写绘制方法
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算中心点和基础半径
        val centerX = width / 2f
        val centerY = height / 2f
        // Uses the smaller side so the circle fits inside a view that isn't square.
        val radius = min(width, height) / 2f

        // 设置边框矩形区域
        val halfStroke = strokeWidth / 2f
        // Inset by half the stroke width, because a stroke is centred on the arc path and would
        // otherwise be clipped at the view edges.
        rectF.set(
            centerX - radius + halfStroke,
            centerY - radius + halfStroke,
            centerX + radius - halfStroke,
            centerY + radius - halfStroke
        )

        val startAngle = 270f // 从顶部开始
        // Example: progress 25 of 100 gives 90 degrees, so the passed part runs clockwise from the
        // top to the right side, and the remaining 270 degrees start there.
        val progressAngle = (currentProgress.toFloat() / maxProgress) * 360f
        val remainingAngle = 360f - progressAngle

        // 绘制扇形填充
        canvas.drawArc(rectF, startAngle, progressAngle, true, passedSectorPaint)
        canvas.drawArc(rectF, startAngle + progressAngle, remainingAngle, true, remainingSectorPaint)

        // 绘制边框
        canvas.drawArc(rectF, startAngle, progressAngle, false, passedBorderPaint)
        canvas.drawArc(rectF, startAngle + progressAngle, remainingAngle, false, remainingBorderPaint)
    }

    /**
     * 重写测量方法
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val size = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )

        // Forces a square of the smaller spec size, whatever the spec modes are.
        setMeasuredDimension(size, size)
    }
    
    // 动画时长禁止动画时长过短
    fun setAnimationDuration(duration: Long) {
        // Read when a run starts, so it affects only runs started afterwards.
        this.animationDuration =
            duration.coerceAtLeast(1L) // 最小1毫秒
    }

    // 进度相关方法
    fun setCurrentProgress(progress: Int, animate: Boolean = true) {
        // Out-of-range values are clamped; for example, 150 with max 100 becomes 100, and -5
        // becomes 0.
        val newProgress = progress.coerceIn(0, maxProgress)
        // When animating, a lower target changes nothing, because startAnimation ignores a
        // difference that isn't positive.
        if (animate) {
            startAnimation(newProgress)
        } else {
            currentProgress = newProgress
            invalidate()
        }
    }

    // 最大进度不能小于1
    fun setMaxProgress(max: Int) {
        // Keeping it at least 1 stops the divisions in onDraw and startAnimation from dividing by
        // zero.
        maxProgress = max.coerceAtLeast(1)
        invalidate()
    }

    // 颜色设置方法
    fun setPassedBorderColor(color: Int) {
        passedBorderColor = color
        // The paint is updated as well as the field, since onDraw draws only with the paints.
        passedBorderPaint.color = color
        invalidate()
    }

    fun setRemainingBorderColor(color: Int) {
        remainingBorderColor = color
        remainingBorderPaint.color = color
        invalidate()
    }

    fun setPassedSectorColor(color: Int) {
        passedSectorColor = color
        passedSectorPaint.color = color
        invalidate()
    }

    fun setRemainingSectorColor(color: Int) {
        remainingSectorColor = color
        remainingSectorPaint.color = color
        invalidate()
    }

    fun start() {
        if (!isAnimating) {
            startAnimation(currentProgress)
        }
    }

}
