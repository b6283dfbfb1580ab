/*
 * Plays a two-stage reward effect in floating popups over an anchor view: a reward bar appears
 * near a top corner, then ten icons arc from a start point into the bar's icon while the bar's
 * count rises, and then the bar hides. showRewardAnimation chains showBar's completion into
 * playFlyAnimation, whose count of finished icons triggers hideBar and then the caller's callback.
 * One bar popup is built in the constructor and reused on every run; each flying icon gets its own
 * short-lived popup. A failure or non-Activity context at any stage still invokes the completion
 * callback, so callers are not left waiting.
 */
package com.velneto.game.mining.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import com.cydanix.ViewUtils
import com.velneto.game.mining.ResIdHolderDimen as ResIdHolderO
import kotlin.jvm.internal.Ref

/**
 * 奖励飞行动画管理器
 *
 * 负责显示奖励条动画和图标飞入动画
 * 使用 PopupWindow 实现
 */
class RewardFlyAnimator(private val context: Context) {

    companion object {
        // 日志输出为空实现
        private fun logInfo(message: String) {
        }

        private fun logError(message: String) {
        }
    }

    /**
     * Holds rewardBar for the life of this object; showBar shows it, hideBar and dismiss close it.
     */
    private var popupWindow: PopupWindow? = null

    // 奖励条动画 View
    private val rewardBar: RewardBarAnimView

    /**
     * The popup is not focusable or touchable, so touches on the screen keep reaching the views
     * underneath.
     */
    init {

        // 初始化 View
        rewardBar = RewardBarAnimView(context)

        // 创建 PopupWindow
        popupWindow = PopupWindow(
            rewardBar,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isFocusable = false
            isTouchable = false
            isOutsideTouchable = false
            // 设置透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 显示奖励条动画
     */
    fun showBar(
        anchorView: View,
        @DrawableRes iconRes: Int,
        initialCount: Long,
        rewardType: RewardAnimManager.RewardType,
        onComplete: () -> Unit
    ) {
        // On any exception the error is logged and onComplete is still invoked.
        try {
            // 获取偏移尺寸和状态栏高度
            val dimensionPixelSize = anchorView.context.resources.getDimensionPixelSize(
                ResIdHolderO.resId
            )
            // The vertical offset below the top is status bar height plus the ResIdHolderO
            // dimension plus ViewUtils.dp(24).
            val statusBarHeight = getStatusBarHeight(anchorView.context)

            // 设置奖励数据到 View
            rewardBar.setReward(iconRes, initialCount, rewardType)

            // 检测布局方向，RTL 使用右上角，LTR 使用左上角
            val isRtl = anchorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // The horizontal offset passed below is ViewUtils.dp(0), so the bar sits at the start
            // edge in LTR and at the end edge in RTL.
            val gravity = if (isRtl) {
                Gravity.END or Gravity.TOP  // 右上角
            } else {
                Gravity.START or Gravity.TOP  // 左上角
            }
            logInfo("showBar: isRtl=$isRtl, gravity=${if (isRtl) "END|TOP (右上角)" else "START|TOP (左上角)"}")

            // 显示 PopupWindow
            if (popupWindow?.isShowing != true) {
                // If the bar is still showing from an earlier run it is not shown again; only its
                // data and show animation are replayed.
                popupWindow?.showAtLocation(
                    anchorView,
                    gravity,
                    ViewUtils.dp(0), // 根据 gravity 调整水平偏移
                    statusBarHeight + dimensionPixelSize + ViewUtils.dp(24)
                )
            }

            // 播放显示动画，并在动画结束后执行回调
            rewardBar.show(isRtl) {
                // 动画结束后立即执行回调（启动飞行动画）
                onComplete()
            }
        } catch (e: Exception) {
            logError("showBar error: ${e.message}")
            onComplete()
        }
    }

    /**
     * 隐藏奖励条动画
     */
    private fun hideBar(onHidden: (() -> Unit)?) {
        // The popup is dismissed only after the bar's hide animation reports completion, and the
        // caller is notified after that.
        rewardBar.hide {
            popupWindow?.dismiss()
            onHidden?.invoke()
        }
    }

    /**
     * 播放奖励飞行动画，全部图标飞完后隐藏奖励条
     */
    private fun playFlyAnimation(
        anchorView: View,
        @DrawableRes flyIconRes: Int,
        startPoint: PointF,
        addValue: Long,
        onComplete: (() -> Unit)?
    ) {
        // Without an Activity context the icon popups are not attempted; completion is reported at
        // once.
        if (context !is Activity) {
            logError("playFlyAnimation: context is not Activity")
            onComplete?.invoke()
            return
        }
        try {
            val flyIconSize = ViewUtils.dp(40)
            val flyIconHalfSize = flyIconSize / 2
            // A mutable box lets every icon's completion lambda share and advance one counter.
            val completedCount = Ref.IntRef()  // 完成计数
            val flyIconCount = 10  // 飞行图标数量
            // 基础时长 + 最后一个 icon 的时长增量 + 最后一个 icon 的启动延迟
            val totalFlyDuration = 600L + (flyIconCount - 1) * 10L + (flyIconCount - 1) * 50L
            // With ten icons the total is 600 + 9×10 + 9×50 = 1140 ms: the last icon is posted at
            // 450 ms and flies for 690 ms.
            logInfo("playFlyAnimation: 创建 $flyIconCount 个 icon，startPoint=$startPoint，总动画时长=${totalFlyDuration}ms")
            // 获取奖励条图标的中心点
            val endPoint = rewardBar.getIconCenterPoint()
            logInfo("playFlyAnimation: endPoint=$endPoint")

            anchorView.postDelayed({
                // 启动数字增加动画（和飞行动画同时进行）
                logInfo("playFlyAnimation: 启动 addCount 动画，增加 $addValue，时长=${totalFlyDuration}ms")
                // The count rise starts 100 ms in and lasts 1140 ms, so it finishes roughly
                // together with the last icon's landing.
                rewardBar.addCount(addValue, totalFlyDuration)
            }, 100)

            // 创建多个 icon，每个 icon 错峰开始动画
            for (i in 0 until flyIconCount) {
                // Icon i is posted i × 50 ms after this call: icon 0 at 0 ms, icon 9 at 450 ms.
                anchorView.postDelayed(
                    {
                        createSingleFlyIcon(
                            anchorView,
                            flyIconRes,
                            startPoint,
                            endPoint,
                            flyIconSize,
                            flyIconHalfSize,
                            i,
                            600L  // 基础飞行时长
                        ) {
                            // Every icon reports exactly once, whether it ended, was cancelled or
                            // failed to build, so the counter reaches flyIconCount.
                            val finished = ++completedCount.element
                            logInfo("playFlyAnimation: icon $i 完成，总完成数: $finished/$flyIconCount")
                            // Only the tenth completion posts the hide, 100 ms later, and the
                            // caller's callback runs after the bar has hidden.
                            if (completedCount.element == flyIconCount) {
                                logInfo("playFlyAnimation: 所有 icon 完成")
                                anchorView.postDelayed({
                                    hideBar {
                                        onComplete?.invoke()
                                    }
                                }, 100)
                            }
                        }
                    },
                    i * 50L,
                )
            }
        } catch (e: Exception) {
            logError("playFlyAnimation error: ${e.message}")
            onComplete?.invoke()
        }
    }

    /**
     * 创建单个飞行 icon，并沿二次贝塞尔曲线飞向终点
     */
    private fun createSingleFlyIcon(
        anchorView: View,
        @DrawableRes flyIconRes: Int,
        startPoint: PointF,
        endPoint: PointF,
        iconSize: Int,
        halfSize: Int,
        index: Int,
        baseFlyDuration: Long,
        onAnimationEnd: () -> Unit
    ) {
        try {
            val flyIconView = ImageView(context).apply {
                setImageResource(flyIconRes)
                scaleType = ImageView.ScaleType.FIT_CENTER
                alpha = 1f
                scaleX = 1f
                scaleY = 1f
            }
            // Each icon gets its own popup so the icons can be moved independently by update
            // calls.
            val flyPopup = PopupWindow(
                flyIconView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                isFocusable = false
                isTouchable = false
                isOutsideTouchable = false
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // 每个 icon 的起点略有偏移
            val offsetX = (index - 5) * ViewUtils.dp(8)
            val offsetY = (index % 3 - 1) * ViewUtils.dp(8)
            // Subtracting halfSize places the icon's centre, not its corner, on the offset start
            // point.
            flyPopup.showAtLocation(
                anchorView,
                Gravity.START or Gravity.TOP,
                (startPoint.x + offsetX - halfSize).toInt(),
                (startPoint.y + offsetY - halfSize).toInt()
            )

            // Posting to the icon view lets the popup attach before the animator starts moving it.
            flyIconView.post {
                val animator = ValueAnimator.ofFloat(0f, 1f)
                // Later icons fly slightly longer: icon 0 takes 600 ms, icon 9 takes 690 ms.
                animator.duration = baseFlyDuration + index * 10L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener { animation ->
                    if (!flyPopup.isShowing) {
                        animator.cancel()
                        return@addUpdateListener
                    }
                    val progress = animation.animatedValue as Float
                    // 贝塞尔控制点
                    val controlX = startPoint.x - ViewUtils.dp(100) + (index - 5) * ViewUtils.dp(10)
                    val controlY = (startPoint.y + endPoint.y) / 2f - ViewUtils.dp(100) + index % 3 * ViewUtils.dp(15)
                    // These are the weights of a quadratic Bézier curve: at progress 0.5 they are
                    // 0.25 for the offset start, 0.5 for the control point and 0.25 for the end
                    // point.
                    val inverse = 1 - progress
                    val inverseSquared = inverse * inverse
                    val middleWeight = 2f * inverse * progress
                    val progressSquared = progress * progress
                    // At progress 1 both weights on start and control are zero, so every icon
                    // lands exactly on endPoint despite its start offset.
                    val x = (startPoint.x + offsetX) * inverseSquared + controlX * middleWeight + endPoint.x * progressSquared
                    val y = inverseSquared * (startPoint.y + offsetY) + middleWeight * controlY + progressSquared * endPoint.y
                    val left = (x - halfSize).toInt()
                    val top = (y - halfSize).toInt()
                    try {
                        // Passing iconSize sizes the wrap-content popup as an iconSize square.
                        flyPopup.update(left, top, iconSize, iconSize)
                        // Scale shrinks from 1 to 0.6 and alpha fades from 1 to 0.7 over the
                        // flight.
                        val scale = 1f - 0.4f * progress
                        flyIconView.scaleX = scale
                        flyIconView.scaleY = scale
                        flyIconView.alpha = 1f - progress * 0.3f
                    } catch (e: Exception) {
                        animator.cancel()
                    }
                }
                // Popup cleanup and completion reporting are left to this listener.
                animator.addListener(FlyIconEndListener(flyPopup, onAnimationEnd, index))
                animator.start()
            }
        } catch (e: Exception) {
            logError("createSingleFlyIcon $index error: ${e.message}")
            // Reporting completion on failure keeps the shared counter able to reach its target.
            onAnimationEnd()
        }
    }

    /**
     * 完整的奖励动画流程：显示奖励条 → 飞行动画
     */
    fun showRewardAnimation(
        anchorView: View,
        @DrawableRes iconRes: Int,
        initialCount: Long,
        @DrawableRes flyIconRes: Int,
        startPoint: PointF,
        addValue: Long,
        rewardType: RewardAnimManager.RewardType,
        onComplete: (() -> Unit)?
    ) {
        // The whole flow needs an Activity context; otherwise the callback fires immediately and
        // nothing is shown.
        if (context !is Activity) {
            logError("showRewardAnim: context is not Activity")
            onComplete?.invoke()
            return
        }
        // The fly stage begins only when showBar reports completion, whether the bar animation
        // finished or showBar failed.
        showBar(anchorView, iconRes, initialCount, rewardType, {
            // 奖励条显示完成后，开始播放飞行动画
            playFlyAnimation(
                anchorView,
                flyIconRes,
                startPoint,
                addValue,
                onComplete
            )
        })
    }

    /**
     * 释放资源
     */
    fun dismiss() {
        try {
            popupWindow?.dismiss()
            // Only the bar popup and view are handled here.
            rewardBar.cleanup()
        } catch (e: Exception) {
            logError("dismiss error: ${e.message}")
        }
    }

    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        // Looks up the platform's status bar dimension by name; a missing resource gives 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Both a missing id and a zero height fall back to ViewUtils.dp(32).
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        // 如果无法获取，使用默认值
        return if (statusBarHeight == 0) ViewUtils.dp(32) else statusBarHeight
    }

    /**
     * Closes an icon's popup when its animator stops and reports completion once.
     */
    private class FlyIconEndListener(
        private val flyPopup: PopupWindow,
        private val onAnimationCompleted: () -> Unit,
        private val index: Int
    ) : AnimatorListenerAdapter() {
        /**
         * A cancelled animator also receives onAnimationEnd afterwards, so only cleanup happens
         * here and completion is reported there.
         */
        override fun onAnimationCancel(animation: Animator) {
            try {
                if (flyPopup.isShowing) {
                    flyPopup.dismiss()
                }
            } catch (e: Exception) {
                logError("icon $index animation cancel error: ${e.message}")
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                // The isShowing check avoids dismissing again after a cancel already closed it.
                if (flyPopup.isShowing) {
                    flyPopup.dismiss()
                }
                onAnimationCompleted()
            } catch (e: Exception) {
                logError("icon $index animation end error: ${e.message}")
            }
        }
    }
}
