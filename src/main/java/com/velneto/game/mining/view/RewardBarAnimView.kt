/*
 * A reward counter bar that slides in from a screen edge, shows an icon with a running total, and
 * animates that total upward as rewards arrive. setReward sets the icon, the starting value and
 * whether the number is shown as money or as plain digits. createFlyRewardAnim flies a temporary
 * icon along a curved path from a screen point into the bar's icon anchor, then calls addCount,
 * which tweens the shown number toward an accumulating target and bounces the icon. show and hide
 * drive the slide and fade; the view starts transparent and shifted off-screen, so nothing is
 * visible until show runs.
 */
package com.velneto.game.mining.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.gift3.setMirroredBackground
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.ViewRewardBarAnimBinding
import com.velneto.game.mining.view.RewardAnimManager.RewardType
import kotlin.math.pow

class RewardBarAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRewardBarAnimBinding

    /**
     * Total the display is heading toward; each addCount adds to it, so a restarted tween still
     * aims at the full sum even if the previous one was cut short.
     */
    private var targetCount: Long = 0
    private var countAnimator: ValueAnimator? = null

    companion object {
        private const val TAG = "RewardBarAnimView"

        // 滑动偏移量（屏幕外的距离）
        private val SLIDE_OFFSET_DP = ViewUtils.dp(150)

        // 日志已关闭，不输出任何内容
        private fun log(message: String) {
        }
    }

    /**
     * Value last written to the text, updated every tween frame, so a new tween starts from what
     * is currently displayed rather than from the old target.
     */
    private var currentCount: Long = 0

    private var rewardType: RewardType = RewardType.MINERAL
    init {
        binding = ViewRewardBarAnimBinding.inflate(LayoutInflater.from(context), this, true)

        // 初始位置在屏幕外（左边或右边取决于RTL方向）
        updateInitialPosition()
        // The mirrored background is set here only on API 23 and above; below that, this code sets
        // no background.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.rootView.setMirroredBackground(MiningDrawables.rewardBarBackground)
        }

        // Starts fully transparent; show fades alpha from 0 to 1 and hide takes it back to 0.
        alpha = 0f
    }

    /**
     * Returns the anchor's centre in screen coordinates, and the fly icon is positioned with x/y
     * inside parentView. The icon therefore lands exactly on the anchor only when parentView's
     * origin sits at the screen origin. Before layout, the anchor's width and height are 0, so the
     * point is its top-left corner.
     */
    fun getIconCenterPoint(): PointF {
        val location = IntArray(2)
        binding.iconAnchor.getLocationOnScreen(location)
        return PointF(
            location[0] + binding.iconAnchor.width / 2f,
            location[1] + binding.iconAnchor.height / 2f
        )
    }

    // 例：从按钮中心飞到 binding.iconAnchor（奖励条图标锚点）
    fun createFlyRewardAnim(
        parentView: ViewGroup,
        @DrawableRes  rewardIconRes: Int,
        startPoint: PointF,
        addValue: Long,
        onComplete: (() -> Unit)? = null
    ) {
        // 1) 创建一个用于飞行的图标 View（挂在 parentView 里）
        val flyIcon = ImageView(context).apply {
            setImageResource(rewardIconRes)
            // A 40dp square, which is why every placement subtracts 20dp: half the size, so the
            // icon's centre sits on the computed point.
            layoutParams = ViewGroup.LayoutParams(ViewUtils.dp(40), ViewUtils.dp(40))
        }
        // The icon is added before the animation starts and removed in the end listener, so it
        // lives exactly as long as the flight.
        parentView.addView(flyIcon)

        // 2) 起点位置 - 把 icon 的左上角偏移 20dp，保证中心落在 startPoint
        flyIcon.x = startPoint.x - ViewUtils.dp(20)
        flyIcon.y = startPoint.y - ViewUtils.dp(20)

        // 3) 贝塞尔路径：起点 -> 控制点 -> 终点（奖励条图标锚点中心）
        val path = createBezierPath(startPoint, getIconCenterPoint())

        // 4) 飞行动画
        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            // t runs from 0 to 1 over 800ms. At t=0.5 the scale is 0.75 and alpha is 0.85; at t=1
            // the icon is at half size and alpha 0.7.
            addUpdateListener { va ->
                val t = va.animatedValue as Float
                val pos = evaluateBezier(t, path)

                // 设置位置（中心点对齐）
                flyIcon.x = pos.x - ViewUtils.dp(20)
                flyIcon.y = pos.y - ViewUtils.dp(20)

                // 可选：飞行过程中的缩放效果（飞向目标时变小）
                val scale = 1f - 0.5f * t
                flyIcon.scaleX = scale
                flyIcon.scaleY = scale

                // 可选：透明度渐变（接近目标时变淡）
                flyIcon.alpha = 1f - t * 0.3f
            }
            addListener(object : AnimatorListenerAdapter() {
                // The count increase only begins once the icon reaches the bar. onAnimationEnd
                // also fires if the animator is cancelled, so the value is added in that case too.
                override fun onAnimationEnd(animation: Animator) {
                    // 移除飞行图标
                    parentView.removeView(flyIcon)
                    addCount(addValue)
                    onComplete?.invoke()
                }
            })
        }

        anim.start()
    }

    // 贝塞尔控制点：起点和终点中间，往上偏移 80dp 形成弧线
    private fun createBezierPath(start: PointF, end: PointF): Array<PointF> {
        // Control point sits at the horizontal midpoint, 80dp above whichever endpoint is higher
        // on screen. For example, start (100,900) and end (300,200) give a control point of (200,
        // 200 minus 80dp), so the path arches above the target.
        val controlPoint = PointF(
            (start.x + end.x) / 2,
            minOf(start.y, end.y) - ViewUtils.dp(80)
        )
        return arrayOf(start, controlPoint, end)
    }

    // 简单的二阶贝塞尔曲线计算
    private fun evaluateBezier(t: Float, points: Array<PointF>): PointF {
        val it = 1 - t
        // Quadratic Bezier: t=0 gives the start and t=1 the end. At t=0.5 each coordinate is
        // 0.25·start + 0.5·control + 0.25·end.
        val x = it.pow(2) * points[0].x + 2 * it * t * points[1].x + t.pow(2) * points[2].x
        val y = it.pow(2) * points[0].y + 2 * it * t * points[1].y + t.pow(2) * points[2].y
        return PointF(x, y)
    }

    /**
     * 是否为RTL（从右往左）布局
     */
    private fun isRtlLayout(): Boolean {
        return layoutDirection == LAYOUT_DIRECTION_RTL
    }

    /**
     * 根据RTL方向更新初始位置
     */
    private fun updateInitialPosition() {
        // Positive offset pushes the bar off the right edge in RTL; negative pushes it off the
        // left edge in LTR.
        translationX = if (isRtlLayout()) SLIDE_OFFSET_DP.toFloat() else -SLIDE_OFFSET_DP.toFloat()
    }

    /**
     * 设置奖励图标和初始数量
     */
    fun setReward(@DrawableRes iconRes: Int, initialCount: Long, rewardType: RewardType = RewardType.MINERAL) {
        this.rewardType = rewardType
        binding.rewardIcon.setImageResource(iconRes)
        // Current and target are both reset, so later addCount calls accumulate from initialCount.
        currentCount = initialCount
        targetCount = initialCount
        binding.countText.text = formatCount(initialCount)
    }

    /**
     * 根据奖励类型格式化数字显示
     */
    private fun formatCount(count: Long): String {
        return when (rewardType) {
            // The stored Long is passed to MoneyUtil.formatAmount for red packets; minerals show
            // the raw digits.
            RewardType.RED_PACKET -> MoneyUtil.formatAmount(count)
            RewardType.MINERAL -> count.toString()
        }
    }

    /**
     * 数字累加动画
     * @param addValue 本次累加的值
     * @param duration 动画时长
     */
    fun addCount(addValue: Long, duration: Long = 600L) {
        targetCount += addValue

        // 取消之前的动画
        countAnimator?.cancel()
        countAnimator = ValueAnimator.ofFloat(currentCount.toFloat(), targetCount.toFloat()).apply {
            this.duration = duration
            addUpdateListener { animator ->
                currentCount = (animator.animatedValue as Float).toLong()
                binding.countText.text = formatCount(currentCount)
            }
            start()
        }

        // 图标跳动动画
        val scaleXAnim = ObjectAnimator.ofFloat(binding.rewardIcon, "scaleX", 1.0f, 1.2f, 1.0f).apply {
            this.duration = 300
        }
        val scaleYAnim = ObjectAnimator.ofFloat(binding.rewardIcon, "scaleY", 1.0f, 1.2f, 1.0f).apply {
            this.duration = 300
        }
        AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
            start()
        }
    }

    /**
     * 显示奖励条（滑动进入）
     * @param isRtl 是否为RTL布局，用于确定入场方向
     * @param onComplete 滑入动画结束后的回调
     */
    fun show(isRtl: Boolean, onComplete: (() -> Unit)? = null) {
        visibility = View.VISIBLE

        // RTL: 从右边滑入(正offset)，LTR: 从左边滑入(负offset)
        val offsetX = if (isRtl) SLIDE_OFFSET_DP.toFloat() else -SLIDE_OFFSET_DP.toFloat()
        log("show: isRtl=$isRtl, startX=$offsetX, 动画方向=${if (isRtl) "从右边进入" else "从左边进入"}")
        // 滑入动画（约200ms）
        val slideAnim = ObjectAnimator.ofFloat(this, "translationX", offsetX, 0f).apply {
            // Slide takes 200ms with deceleration, while the fade finishes in 100ms, so the bar is
            // fully opaque halfway through the slide.
            duration = 200
            interpolator = DecelerateInterpolator()
        }
        // 透明度动画
        val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 100
        }
        AnimatorSet().apply {
            playTogether(slideAnim, alphaAnim)
            // 监听全部动画结束
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onComplete?.invoke()
                }
            })
            start()
        }
    }

    /**
     * 隐藏奖励条（滑动退出）
     * @param onComplete 全部动画结束后的回调
     */
    fun hide(onComplete: (() -> Unit)? = null) {
        val isRtl = isRtlLayout()
        val offsetX = if (isRtl) SLIDE_OFFSET_DP.toFloat() else -SLIDE_OFFSET_DP.toFloat()
        log("hide: isRtl=$isRtl, endX=$offsetX, 动画方向=${if (isRtl) "从右边退出" else "从左边退出"}")

        // 退出滑动动画（约300ms）
        val slideAnim = ObjectAnimator.ofFloat(this, "translationX", 0f, offsetX).apply {
            // Exit slide accelerates over 300ms. The fade runs from 50ms to 250ms, so the bar is
            // invisible before it finishes moving.
            duration = 300
            interpolator = AccelerateInterpolator()
        }
        val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 200
            startDelay = 50
        }
        AnimatorSet().apply {
            playTogether(slideAnim, alphaAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set to GONE only after both animations end, so the bar stops taking layout
                    // space before the callback runs.
                    visibility = View.GONE
                    onComplete?.invoke()
                }
            })
            start()
        }
    }

    /**
     * 停止并清理动画
     */
    fun cleanup() {
        // Only the count tween is tracked and cancelled here; the fly, bounce, show and hide
        // animators run to completion.
        countAnimator?.cancel()
        countAnimator = null
    }
}
