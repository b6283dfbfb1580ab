package com.alrivio.business.moment.view.scaleview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * The big image of a moment's image pair: pinch to zoom in place (the image springs back when the
 * fingers lift), optional double-tap zoom and two-finger rotation, and a long press that lasts
 * until the finger lifts. Listeners hear when a zoom starts and ends and when a long press starts
 * and ends, so the page can hide what lies over the image meanwhile.
 */
class MomentScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface LongPressListener {
        fun onLongPressStart()
        fun onLongPressEnd()
    }

    interface ScaleListener {
        /** A zoom started (true). */
        fun onScaleExpanded(isExpand: Boolean)

        /** The image is back at its own size after a zoom (true). */
        fun onScaleCollapsed(isExpand: Boolean)
    }

    private var enabledScale = true
    private var enableDoubleClick = true
    private var enableRotate = true
    private var longPressListener: LongPressListener? = null
    private var scaleListener: ScaleListener? = null
    private var isScaling = false
    private var isLongPressing = false
    private var isDoubleTapZoom = false
    private var startAngle = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!enabledScale) return false
            isDoubleTapZoom = false
            if (!isScaling) {
                isScaling = true
                parent?.requestDisallowInterceptTouchEvent(true)
                scaleListener?.onScaleExpanded(true)
            }
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = min(MAX_SCALE, max(1f, scaleX * detector.scaleFactor))
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!enableDoubleClick || !enabledScale) return false
            if (scaleX > 1f) {
                resetScale()
            } else {
                scaleListener?.onScaleExpanded(true)
                isScaling = true
                isDoubleTapZoom = true
                animate().scaleX(DOUBLE_TAP_SCALE).scaleY(DOUBLE_TAP_SCALE).setDuration(ANIM_MS).start()
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (isScaling) return
            isLongPressing = true
            longPressListener?.onLongPressStart()
        }
    })

    fun enable() {
        enabledScale = true
    }

    /** Turns zooming off and puts a zoomed image back. */
    fun disenable() {
        enabledScale = false
        if (scaleX != 1f || rotation != 0f) resetScale()
    }

    fun setIsEnableDoubleClick(enable: Boolean) {
        enableDoubleClick = enable
    }

    fun setIsEnableRotate(enable: Boolean) {
        enableRotate = enable
    }

    fun setOnLongPressListener(listener: LongPressListener?) {
        longPressListener = listener
    }

    fun setOnScaleListener(listener: ScaleListener?) {
        scaleListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (enableRotate && enabledScale && event.pointerCount >= 2) {
            val angle = angleOf(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> startAngle = angle - rotation
                MotionEvent.ACTION_MOVE -> rotation = angle - startAngle
            }
        }
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isLongPressing) {
                    isLongPressing = false
                    longPressListener?.onLongPressEnd()
                }
                // A pinch springs back when the fingers lift; a double-tap zoom stays until the
                // next double tap.
                if (isScaling && !scaleDetector.isInProgress && event.actionMasked == MotionEvent.ACTION_UP &&
                    (!isDoubleTapZoom || rotation != 0f)
                ) {
                    resetScale()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun resetScale() {
        animate().scaleX(1f).scaleY(1f).rotation(0f).setDuration(ANIM_MS).withEndAction {
            if (isScaling) {
                isScaling = false
                scaleListener?.onScaleCollapsed(true)
            }
        }.start()
    }

    private fun angleOf(event: MotionEvent): Float {
        val dx = (event.getX(1) - event.getX(0)).toDouble()
        val dy = (event.getY(1) - event.getY(0)).toDouble()
        return Math.toDegrees(atan2(dy, dx)).toFloat()
    }

    private companion object {
        const val MAX_SCALE = 3f
        const val DOUBLE_TAP_SCALE = 2f
        const val ANIM_MS = 200L
    }
}
