/*
 * Flies a view along a curved path from one located view to another while fading it in and out,
 * then hides it and calls an optional callback. Both end points are centered on their target views
 * and made relative to offsetViewData by subtracting its x and y. The set is started before it is
 * returned, so callers can cancel it.
 */
package app.utils.sound

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View
import androidx.core.view.ViewCompat
import app.gift3.ViewLocationHelper
import com.cydanix.ViewUtils

/**
 * 飞行动画工具类 - 弧线飞行轨迹
 */
object FlyArcAnimator {

    /**
     * 弧线飞行动画（二次贝塞尔路径，同时淡入淡出）
     *
     * @param flyView 飞行的视图
     * @param startPosition 起始位置数据
     * @param endPosition 终点位置数据
     * @param offsetViewData 偏移视图数据
     * @param onAnimationEnd 动画结束回调
     */
    fun flyAlongArc(
        flyView: View,
        startPosition: ViewLocationHelper.ViewLocationData,
        endPosition: ViewLocationHelper.ViewLocationData,
        offsetViewData: ViewLocationHelper.ViewLocationData,
        onAnimationEnd: (() -> Unit)? = null
    ): Animator {
        // 计算路径参数（居中偏移按整数计算）
        val soundX = startPosition.x.toFloat() + (startPosition.width - flyView.width) / 2 - offsetViewData.x
        val soundY = startPosition.y.toFloat() + (startPosition.height - flyView.height) / 2 - offsetViewData.y
        val LT = floatArrayOf(soundX, soundY)
        val RB = floatArrayOf(
            endPosition.x.toFloat() + (endPosition.width - flyView.width) / 2 - offsetViewData.x,
            endPosition.y.toFloat() + (endPosition.height - flyView.height) / 2 - offsetViewData.y
        )

        // Hidden before it is moved, so it never shows at its old spot before the fade-in.
        flyView.alpha = 0f

        // 设置起始位置
        flyView.x = soundX
        flyView.y = soundY

        val path = Path().also { p ->
            p.moveTo(LT[0], LT[1])
            // The control point sits 100 dp to one side of the start, flipping side when
            // the layout direction of flyView is RTL (1), at half the vertical distance.
            val ctrl = floatArrayOf(
                LT[0] - ViewUtils.dp2px(if (ViewCompat.getLayoutDirection(flyView) == 1) -100 else 100),
                (LT[1] + RB[1]) / 2
            )
            // Example: a start y of 100 and an end y of 500 put the control point at y 300, so the
            // curve bends sideways halfway down.
            p.quadTo(ctrl[0], ctrl[1], RB[0], RB[1])
        }
        // A single animator moves both X and Y along the path over 1500 ms.
        val objectAnimatorXY =
            ObjectAnimator.ofFloat(flyView, View.X, View.Y, path).apply {
                duration = 1500
            }

        // 透明度动画
        val objectAnimatorAlpha =
            ObjectAnimator.ofFloat(flyView, View.ALPHA, 0f, 1f, 1f, 1f, 0f)
                .apply {
                    // Five keyframes over 1500 ms: the view fades in over the first 375 ms, stays
                    // opaque, and fades out over the last 375 ms.
                    startDelay = 0
                    duration = 1500
                }

        // 组合动画
        val animatorSet = AnimatorSet().apply {
            playTogether(objectAnimatorXY, objectAnimatorAlpha)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This also runs when the set is cancelled, so the view ends hidden and the
                    // callback fires in either case.
                    flyView.alpha = 0f
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
        return animatorSet
    }
}
