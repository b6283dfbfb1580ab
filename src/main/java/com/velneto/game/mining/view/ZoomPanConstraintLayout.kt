/*
 * Lets the user pinch to zoom and drag to pan everything drawn inside this layout. Touches go to a
 * scale detector and a gesture detector, whose callbacks update the shared scale and translation
 * fields and invalidate the view. dispatchDraw then applies those fields to the canvas on each
 * frame. Scale is clamped to 0.5–3, and panning is ignored while a pinch is in progress.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout

class ZoomPanConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var translateX = 0f
    private var translateY = 0f
    private var scaleFactor = 1.0f
    private var lastTranslateX = 0f
    private var lastTranslateY = 0f
    private var lastScaleFactor = 1.0f

    private val scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, GestureListener())
    private val transformationMatrix = Matrix()

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        transformationMatrix.reset()

        // Scale about the view centre first, then shift: with width 200 and scale 2, a child point
        // at x=0 lands at -100 before translateX is added.
        transformationMatrix.postScale(scaleFactor, scaleFactor, width / 2f, height / 2f)
        transformationMatrix.postTranslate(translateX, translateY)
        canvas.concat(transformationMatrix)

        super.dispatchDraw(canvas)

        canvas.restore()
    }

    /**
     * Returning true for every event, including ACTION_DOWN, sends the whole gesture to
     * onTouchEvent, so child views do not receive these touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 将触摸事件传递给手势检测器
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // 拦截触摸事件
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 将触摸事件传递给手势检测器
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTranslateX = translateX
                    lastTranslateY = translateY
                }

                MotionEvent.ACTION_MOVE -> {
                    try {
                        // The scroll handler has already applied this move to the translation,
                        // so the last translation is kept in step with it.
                        lastTranslateX = translateX
                        lastTranslateY = translateY
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    invalidate()
                }
            }
        }
        return true
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector reports the change since the last callback, so it is multiplied in; for
            // example 2.8 × 1.2 = 3.36 is clamped to 3.
            scaleFactor *= detector.scaleFactor
            scaleFactor = scaleFactor.coerceIn(0.5f, 3f)
            invalidate()
            return true
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Returning early keeps a two-finger pinch from also panning.
            if (scaleGestureDetector.isInProgress) {
                return false
            }
            // distanceX is the previous position minus the current one, so subtracting it moves
            // the content with the finger: a 10 px drag to the right gives distanceX -10, and
            // translateX grows by 10.
            translateX -= distanceX
            translateY -= distanceY
            invalidate()
            return true
        }
    }
}
