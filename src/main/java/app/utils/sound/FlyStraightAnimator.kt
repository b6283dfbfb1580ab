/*
 * Flies a view in a straight line from near the center of a start view to the point given by an
 * end view's x and y, fading it in and out, then hides it and calls an optional callback. The set
 * is started inside and not returned, so the caller cannot cancel it.
 */
package app.utils.sound

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.gift3.ViewLocationHelper
import com.cydanix.ViewUtils
import kotlin.random.Random

/**
 * 飞行动画工具类 - 直线飞行轨迹
 */
object FlyStraightAnimator {

    /**
     * 直线飞行动画（起点在起始视图中心附近随机水平偏移，终点为终点视图坐标）
     *
     * @param flyView 飞行的视图
     * @param startData 起始位置数据
     * @param endData 终点位置数据
     * @param onAnimationEnd 动画结束回调
     */
    fun flyStraight(
        flyView: View,
        startData: ViewLocationHelper.ViewLocationData,
        endData: ViewLocationHelper.ViewLocationData,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        val startAreaWidth = ViewUtils.dp2px(20)
        // Horizontal jitter: if dp2px(20) is 40 px, randomStartX is 0 to 39 and the start shifts
        // by -20 to 19 px, so repeated flights spread apart.
        val randomStartX = Random.nextInt(0, startAreaWidth)

        // 计算起始和终点位置（居中偏移按整数计算）
        val startX = startData.x.toFloat() + (startData.width - flyView.width) / 2 + (randomStartX - ViewUtils.dp2px(10))
        val startY = startData.y.toFloat() + (startData.height - flyView.height) / 2
        // Unlike the start, the end is not centered, so flyView's x and y land exactly on
        // endData's x and y.
        val endX = endData.x + 0f
        val endY = endData.y + 0f

        flyView.alpha = 0f

        // X 轴动画
        flyView.x = startX
        val animatorX = ObjectAnimator.ofFloat(flyView, View.X, startX, endX).apply {
            duration = 1000
        }

        flyView.y = startY
        // Y 轴动画
        val animatorY = ObjectAnimator.ofFloat(flyView, View.Y, startY, endY).apply {
            duration = 1000
        }

        // 透明度动画
        val animatorAlpha =
            ObjectAnimator.ofFloat(flyView, View.ALPHA, 0f, 1f, 1f, 1f, 0f)
                .apply {
                    // Over 1000 ms the view fades in during the first 250 ms and out during the
                    // last 250 ms.
                    startDelay = 0
                    duration = 1000
                }

        // 组合动画（同时进行 X、Y 和透明度变化）
        AnimatorSet().apply {
            playTogether(animatorX, animatorY, animatorAlpha)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This also runs on cancel, so the view always ends hidden.
                    flyView.alpha = 0f
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }
}
