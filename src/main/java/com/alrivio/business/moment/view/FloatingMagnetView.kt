/*
 * Makes a FrameLayout float over its parent: the view follows the finger while dragged, and on
 * release an animator pulls it to a side edge. ACTION_DOWN must come first, because it records the
 * touch origin and the parent-based limits that ACTION_MOVE clamps against. A touch under 150 ms
 * counts as a click and goes to the MagnetViewListener, which ignores clicks within 500 ms of the
 * previous one. On configuration changes the y position is saved when entering landscape and
 * restored by the next portrait snap.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import app.locale2.LocaleManager
import app.gift3.DensityUtil

/**
 * 可吸附磁材的悬浮窗
 */
open class FloatingMagnetView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * Captured at ACTION_DOWN; drag positions are the view origin plus how far the raw finger
     * position has moved since then.
     */
    private var mOriginalRawX: Float = 0.toFloat()
    private var mOriginalRawY: Float = 0.toFloat()
    private var mOriginalX: Float = 0.toFloat()
    private var mOriginalY: Float = 0.toFloat()

    /**
     * 屏幕宽高
     */
    private var mScreenWidth: Int = 0
    /**
     * Height limit: the parent height minus 62 dp, refreshed in updateSize.
     */
    private var mScreenHeight: Int = 0
    /**
     * Top limit for dragging: the status bar height plus 52 dp.
     */
    private var mStatusBarHeight: Int = 0

    private var mMoveAnimator: MoveAnimator? = null

    /**
     * 是否靠边,默认 left
     */
    private var isNearestLeft = true
    private var mMagnetViewListener: MagnetViewListener? = null

    /**
     * 竖屏时Y值
     */
    private var mPortraitY: Float = 0.toFloat()

    /**
     * Down time for click detection; lastClickTime is used separately to debounce listener clicks.
     */
    private var mLastTouchDownTime: Long = 0
    private var lastClickTime = 0L

    init {
        init()
    }

    private fun init() {
        mMoveAnimator = MoveAnimator()
        mStatusBarHeight = DensityUtil.getStatusBarHeight(context) + ViewUtils.dp(52)
        isClickable = true
    }

    // Snapping side used when moveToEdge is called without one
    private fun isNearestLeft(): Boolean = false

    /**
     * Requires the parent to be a ViewGroup. mScreenWidth is the largest x that keeps the view
     * fully inside, e.g. parent 1080 and view 200 give 880.
     */
    private fun updateSize() {

        (parent as ViewGroup).let {
            mScreenWidth = it.width - width
            mScreenHeight = it.height - ViewUtils.dp(62)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (parent != null) {

            // The flag is true when the new orientation is landscape: y is saved then, and the
            // same flag as isLandscape keeps moveToEdge from restoring it. The snap waits for a
            // post so the parent has its new size; it uses the isNearestLeft field, which stays
            // true in this code.
            val isPortrait = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            markPortraitY(isPortrait)
            (parent as ViewGroup).post {
                updateSize()
                moveToEdge(isNearestLeft, isPortrait)
            }
        }

    }

    /**
     * Always consumes the event so the whole gesture keeps coming here. ACTION_DOWN stops any
     * running snap so the snap does not fight the drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                changeOriginalTouchParams(event)
                updateSize()
                mMoveAnimator?.stop()
            }
            MotionEvent.ACTION_MOVE -> updateViewPosition(event)
            MotionEvent.ACTION_UP -> {
                clearPortraitY()
                moveToEdge()
                // Only elapsed time is checked, so a fast drag under 150 ms also counts as a
                // click.
                if (isOnClickEvent()) {
                    dealClickEvent()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                clearPortraitY()
                moveToEdge()
            }
        }
        return true
    }

    private fun dealClickEvent() {

        mMagnetViewListener?.let {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis
                mMagnetViewListener?.onClick(this)
            }
        }

    }

    /**
     * 判断是否为点击事件
     */
    private fun isOnClickEvent(): Boolean = System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD


    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = x
        mOriginalY = y
        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY
        mLastTouchDownTime = System.currentTimeMillis()
    }

    /**
     * x is not clamped. y is held within [mStatusBarHeight, mScreenHeight - height]; with 150,
     * 1800 and 200, a y of 100 becomes 150 and 1700 becomes 1600.
     */
    private fun updateViewPosition(event: MotionEvent) {
        x = mOriginalX + event.rawX - mOriginalRawX
        var moveY = mOriginalY + event.rawY - mOriginalRawY
        if (moveY < mStatusBarHeight) {
            moveY = mStatusBarHeight.toFloat()
        }
        y = if (moveY > mScreenHeight - height) (mScreenHeight - height).toFloat() else moveY
    }

    fun onRemove() {
        mMagnetViewListener?.onRemove(this)
    }

    @JvmOverloads
    fun moveToEdge(isLeft: Boolean = isNearestLeft(), isLandscape: Boolean = false) {
        val moveX: Float = when {
            //靠左吸附
            LocaleManager.isRtlLayout || isLeft -> MARGIN_EDGE.toFloat()
            //靠右吸附
            else -> (mScreenWidth - MARGIN_EDGE).toFloat()
        }
        var moveY = y
        // A saved y is restored once and then cleared. The final y is clamped to [0, mScreenHeight
        // - height], so the top bound here is 0, not the status bar limit.
        if (!isLandscape && mPortraitY != 0f) {
            moveY = mPortraitY
            clearPortraitY()

        }

        mMoveAnimator?.moveTo(moveX, 0f.coerceAtLeast(moveY).coerceAtMost(
                (mScreenHeight - height).toFloat()))
    }

    private fun move(deltaX: Float, deltaY: Float) {
        x += deltaX
        y += deltaY
    }

    /**
     * Each step moves the view by a share of the remaining distance equal to the time elapsed over
     * 400 ms, capped at 1. For example, 100 ms in with 200 px left gives 0.25, or 50 px. Steps
     * repost until the share reaches 1, and that last step covers the whole rest.
     */
    private inner class MoveAnimator : Runnable {

        private val handler = Handler(Looper.getMainLooper())
        private var destinationX: Float = 0.toFloat()
        private var destinationY: Float = 0.toFloat()
        private var startingTime: Long = 0

        /**
         * Calling this again restarts the 400 ms timing and queues another step without removing
         * the one already pending.
         */
        fun moveTo(x: Float, y: Float) {
            startingTime = System.currentTimeMillis()
            destinationX = x
            destinationY = y
            handler.post(this)
        }

        override fun run() {
            // Stops stepping once the view's root no longer has a parent.
            if (rootView == null || rootView.parent == null) {
                return
            }
            val progress = 1f.coerceAtMost((System.currentTimeMillis() - startingTime) / 400f)
            val deltaX = (destinationX - x) * progress
            val deltaY = (destinationY - y) * progress
            move(deltaX, deltaY)
            if (progress < 1) {
                handler.post(this)
            }
        }

        fun stop() {
            handler.removeCallbacks(this)
        }
    }

    fun setMagnetViewListener(magnetViewListener: MagnetViewListener?) {
        mMagnetViewListener = magnetViewListener
    }

    interface MagnetViewListener {
        fun onRemove(magnetView: FloatingMagnetView?)
        fun onClick(magnetView: FloatingMagnetView?)
    }

    /**
     * Only records y when the flag is true. A y of 0 cannot be told apart from "nothing saved",
     * since clearPortraitY uses 0.
     */
    private fun markPortraitY(isLandscape: Boolean) {
        if (isLandscape) {
            mPortraitY = y
        }
    }

    private fun clearPortraitY() {
        mPortraitY = 0f
    }

    companion object {
        const val MARGIN_EDGE = 0

        /**
         * Times in milliseconds: the longest press that is still a click, and the shortest gap
         * between two listener clicks.
         */
        private const val TOUCH_TIME_THRESHOLD = 150

        private const val MIN_CLICK_DELAY_TIME = 500
    }
}
