/*
 * Lets an ordinary view be dragged by moving its x/y with each pointer move, and on release
 * animates its x to 6dp from the nearer horizontal screen edge. DOWN cancels a running snap and
 * records the start, MOVE applies raw-coordinate deltas to the view, and UP classifies the gesture
 * and starts the snap. Only one animator exists at a time, and it clears itself when it ends,
 * including after a cancel. View x is measured within the parent while the targets come from the
 * screen width, so the two match only when the parent starts at the screen's left edge and spans
 * its width.
 */
package com.cydanix.feature.echo.echo_api.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.common2.AppState
import app.log2.LogFacade
import app.gift3.DensityUtil

/**
 * 拖动普通 View，松手后自动吸附到屏幕左右边缘
 */
class FloatingUIOnTouchListener() : View.OnTouchListener {

    /**
     * Touch slop in pixels from ViewConfiguration. Release within this distance on both axes
     * counts as a tap.
     */
    private var mSlop: Int  = ViewConfiguration.get(AppState.context).getScaledTouchSlop()
    /**
     * 移动或者点击
     */
    private var mClick = false
    /**
     * 吸边动画
     */
    private var mAnimator: ValueAnimator? = null
    /**
     * 启动坐标
     */
    private var currentX = 0
    private var currentY = 0
    /**
     * downX/downY stay fixed from ACTION_DOWN for the drag test. currentX/currentY follow every
     * move.
     */
    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0

    private fun cancelAnimator() {
        if (mAnimator != null && mAnimator?.isRunning == true) {
            mAnimator?.cancel()
        }
    }

    private fun createAnimator(view: View) {
        val startX = view.getX().toInt()
        val endX: Int

        val m6dp = DensityUtil.dp2px(6f)
        // A zero width falls back to 1080, so the edge targets stay usable.
        val screenWidth = DensityUtil.getScreenWidth(view.getContext()).let { if (it != 0) it else 1080 }

        // Centre test. For example, screenWidth 1080, width 200 and x 450 gives 1100 > 1080, so
        // the view snaps right to 880 − m6dp. At x 400 it gives 1000, so it snaps left.
        if (startX * 2 + view.getWidth() > screenWidth) {
            endX = screenWidth - view.getWidth() - m6dp
        } else {
            endX = m6dp
        }
        // Logs the snap endpoints under the tag "mydata", and the update and end callbacks below
        // use the same tag.
        LogFacade.info("mydata","startX:${startX},endX:${endX}")
        mAnimator = ValueAnimator.ofInt(startX, endX)
        mAnimator?.setDuration(200)
        mAnimator?.addUpdateListener { animation ->
            LogFacade.info("mydata","addUpdateListener")
            val x = (animation.getAnimatedValue() as Int)
            // Only the view's own x changes; no window or layout params are involved.
            view.setX(x.toFloat())
        }
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogFacade.info("mydata","onAnimationEnd")
                // Clears mAnimator so the next ACTION_UP can create a new snap.
                releaseAnimator()
            }
        })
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
                cancelAnimator()
                mClick = false
                // Raw screen coordinates stay steady as the view moves under the finger, unlike
                // view-local ones.
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                val dx = x - currentX
                val dy = y - currentY
                currentX = x
                currentY = y
                // The deltas are whole pixels because the raw coordinates are truncated to Int.
                view.setX((view.getX() + dx))
                view.setY((view.getY() + dy))
            }
            MotionEvent.ACTION_UP -> {
                upX = event.rawX.toInt()
                upY = event.rawY.toInt()
                // True when the release is more than mSlop away on some axis, i.e. a drag.
                // Returning true consumes the UP so no click fires. Example: slop 16, down
                // (50,50), up (70,52) gives dx 20 > 16, so true.
                mClick = Math.abs(upX - downX) > mSlop || Math.abs(upY - downY) > mSlop
                if (mAnimator == null) {
                    createAnimator(view)
                }
            }
            else -> {
                // ACTION_CANCEL and other actions are not consumed and start no snap.
                mClick = false
            }
        }

        return mClick
    }
}
