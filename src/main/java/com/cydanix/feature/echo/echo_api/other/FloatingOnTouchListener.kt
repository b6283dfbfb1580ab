/*
 * Drags a view that was added through a WindowManager by shifting its LayoutParams x/y as the
 * finger moves, and on release animates x to 6dp from the nearer screen edge. ACTION_DOWN cancels
 * any running snap and records the start, ACTION_MOVE applies raw-coordinate deltas, and ACTION_UP
 * decides drag versus tap and starts the snap. Only one animator exists at a time. It releases
 * itself when it ends, and a cancel also reaches onAnimationEnd.
 */
package com.cydanix.feature.echo.echo_api.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.common2.AppState
import app.gift3.DensityUtil

class FloatingOnTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    val viewWidth: Int,
    private val windowManager: WindowManager?
) : View.OnTouchListener {

    /**
     * Touch slop in pixels. Movement up to this distance on both axes still counts as a tap.
     */
    private var mSlop: Int = 0
    /**
     * 移动或者点击
     */
    private var mClick = false
    /**
     * 吸边动画
     */
    private var mAnimator: ValueAnimator? = null
    /**
     * 触摸坐标
     */
    private var currentX = 0
    private var currentY = 0
    /**
     * currentX/currentY hold the last pointer position, so each move applies only the new delta.
     * downX/downY stay fixed from ACTION_DOWN so they can be compared with the release point.
     */
    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0

    init {
        val configuration = ViewConfiguration.get(AppState.context)
        mSlop = configuration.scaledTouchSlop
    }

    private fun cancelAnimator() {
        if (mAnimator != null && mAnimator?.isRunning == true) {
            mAnimator?.cancel()
        }
    }

    private fun createAnimator(view: View) {
        val startX=this.layoutParams.x
        val endX: Int

        val m6dp = DensityUtil.dp2px(6f)
        // A zero screen width falls back to 1080, so the midpoint test and the right-edge target
        // still give usable values.
        val screenWidth = DensityUtil.getScreenWidth(view.context).let { if (it != 0) it else 1080 }

        // Compares the view's centre with the screen's centre. With screenWidth 1080 and viewWidth
        // 100, startX 500 gives 1100 > 1080, so the view snaps right to 980 − m6dp. startX 480
        // gives 1060, so it snaps left to m6dp.
        if (startX * 2 + viewWidth > screenWidth) { // 超过屏幕中间，自动贴向右侧
            endX = screenWidth - viewWidth - m6dp
        } else { // 没超过屏幕中间，自动贴向左侧
            endX = m6dp
        }
        mAnimator = ValueAnimator.ofInt(startX, endX)
        mAnimator?.duration = 200
        mAnimator?.addUpdateListener { animation ->
            val x = (animation.animatedValue as Int)
            // x is stored even when the view is detached, so the position stays current.
            // updateViewLayout is skipped in that case because WindowManager throws for a view it
            // does not hold.
            layoutParams.x = x
            if (!view.isAttachedToWindow) {
                return@addUpdateListener
            }
            windowManager?.updateViewLayout(view, layoutParams)
        }
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clearing mAnimator lets the null check on ACTION_UP start a new snap after the
                // next drag.
                releaseAnimator()
            }
        })
        // 动画开始
        mAnimator?.start()
    }

    private fun releaseAnimator() {
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.removeAllListeners()
        mAnimator = null
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 禁止动画
                cancelAnimator()
                mClick = false
                // 获取开始的坐标
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算我们手指在水平和竖直方向移动了多少
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                val dx = x - currentX
                val dy = y - currentY
                currentX = x
                currentY = y
                // 移动
                layoutParams.x += dx
                layoutParams.y += dy
                // 更新控件位置
                windowManager?.updateViewLayout(view, layoutParams)

            }
            MotionEvent.ACTION_UP -> {
                upX = event.rawX.toInt()
                upY = event.rawY.toInt()
                // 缩小误差
                mClick = Math.abs(upX - downX) > mSlop || Math.abs(upY - downY) > mSlop
                if (mAnimator == null) {
                    createAnimator(view)
                }
            }
            else -> {
                // Other actions, such as ACTION_CANCEL, are not consumed and start no snap.
                mClick = false
            }
        }
        return mClick
    }
}
