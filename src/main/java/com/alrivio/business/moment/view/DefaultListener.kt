/*
 * A gesture listener for a moment item. Double taps place an SVGA like animation on an overlay
 * FrameLayout near the tap point. Confirmed single taps and long presses go to the GestureListener
 * callback. Double tapping while showSvga is false does nothing except consume the event. The
 * animation view comes from SvgaLoader and is moved onto the overlay on each trigger.
 */
package com.alrivio.business.moment.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gift3.DensityUtil
import app.ids.group2.AnalyticsTags
import svga.animation.SvgaLoader

class DefaultListener(
    var view: View?,
    var relative: FrameLayout?,
    var lister: GestureListener?,
    var showSvga: Boolean = true
) :
    GestureDetector.SimpleOnGestureListener() {
    interface Callback2 {
        fun onAction()
    }

    interface GestureListener {
        /**
         * 单击
         * 不要在这里写动画
         */
        fun onSingleClick(e: MotionEvent?)

        /**
         * 触发动画
         */
        fun onAnimationTriggered()

        /**
         * 长按
         */
        fun onLongPress2()
    }

    private val TAG = DefaultListener::class.java.simpleName


    override fun onDoubleTap(event: MotionEvent): Boolean {
        AnalyticsTags.businessMomentTag.info(TAG, "onDoubleTap :: showSvga = $showSvga")
        if (!showSvga) {
            return true
        }

        // event.x and y are relative to the view that receives the touches, so they are converted
        // into the overlay's coordinates below.
        val x = event.x
        val y = event.y
        relative?.let { relative ->
            relative.visibility = View.VISIBLE
            // The animation box is 170dp square. It is shifted 75dp left and 120dp up from the
            // tap, so the tap falls inside the box, below its middle.
            val params = FrameLayout.LayoutParams(DensityUtil.dpToPx(170f), DensityUtil.dpToPx(170f))
            view?.let {
                //view坐标
                val loc = IntArray(2)
                view?.getLocationOnScreen(loc)
                //relative坐标
                val loc1 = IntArray(2)
                relative?.getLocationOnScreen(loc1)
                // The difference between the two screen positions converts the tap into overlay
                // coordinates. For example, with the view at screen y 400, the overlay at screen y
                // 100 and a tap at y 50, topMargin becomes 350 minus 120dp.
                params.leftMargin = (loc[0] - loc1[0] + x - DensityUtil.dpToPx(75f)).toInt()
                params.topMargin = (loc[1] - loc1[1] + y - DensityUtil.dpToPx(120f)).toInt()
            } ?: run {
                //relative坐标
                params.leftMargin = (x - DensityUtil.dpToPx(75f)).toInt()
                params.topMargin = (y - DensityUtil.dpToPx(120f)).toInt()
                //relative坐标
                val loc1 = IntArray(2)
                relative?.getLocationOnScreen(loc1)
                // Taps within 80dp of the overlay's bottom or 50dp of its top are treated as a
                // single click, and no animation is added. For example, in a 600px overlay, a tap
                // at y 30 counts as a single click when 50dp is more than 30px.
                if (relative.height - y < DensityUtil.dpToPx(80f) || y < DensityUtil.dpToPx(50f)) {
                    lister?.onSingleClick(event)
                    return true
                }
            }

            val svg =
                SvgaLoader.instance?.load("moment_double_like_love.svga")
            if (svg != null) {
                svg.layoutParams = params
                svg.apply {
                    // A View can have only one parent, and addView throws if the SVGA view is
                    // still attached elsewhere. It is therefore detached first.
                    if (this.parent != null) {
                        (this.parent as ViewGroup).removeView(this)
                    }
                }
                relative?.addView(svg)
                // onAnimationTriggered fires only when the loader returned a view to add.
                lister?.onAnimationTriggered()
            }
            "triggerAnimation svg = $svg"
        }

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        AnalyticsTags.businessMomentTag.error(TAG, "onDoubleTapEvent: ")
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        AnalyticsTags.businessMomentTag.error(TAG, "onDown: ")
        // Returning true claims the touch sequence. When the detector's result is returned from
        // onTouchEvent, this lets the later events of the gesture, and with them taps and long
        // presses, reach the detector.
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        AnalyticsTags.businessMomentTag.error(TAG, "onLongPress: ")
        lister?.onLongPress2()
        super.onLongPress(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * This callback is used because it waits out the double-tap window, so a double tap does not
     * also deliver a single click.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        //监听也是双击模式得存在
        // 所以直接用onSingleTapConfirmed
        // 而不是GestureDetector.OnGestureListener.onSingleTapUp or android.view.View.OnClickListener.onClick
        AnalyticsTags.businessMomentTag.error(TAG, "onSingleTapConfirmed: ")
        lister?.onSingleClick(e)
        // Returns false, so the confirmed single tap is not reported as consumed, even though the
        // click was forwarded.
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        AnalyticsTags.businessMomentTag.error(TAG, "onSingleTapUp: ")
        return super.onSingleTapUp(e)
    }
}
