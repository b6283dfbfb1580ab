/*
 * Passes each touch that reaches it through a GestureDetector without taking the events from its
 * children, and turns taps into OnTapListener callbacks. A confirmed single tap only notifies the
 * listener. A double tap creates an SVGA view for the like animation, sizes it to 170dp square,
 * offsets it from the tap point and adds it as a child before notifying the listener. The gesture
 * callbacks read the listener field when a tap happens, so it may be set at any time after
 * construction.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gift3.DensityUtil
import app.ids.group2.AnalyticsTags
import svga.animation.SvgaLoader

class NewDoubleClickLayout : FrameLayout {
    private val TAG = NewDoubleClickLayout::class.java.simpleName
    private var mGestureDetector: GestureDetector = GestureDetector(
        context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                AnalyticsTags.businessMomentTag.info(TAG, "onSingleTapConfirmed:: ")
                mOnClickListener?.onSingleTap()
                // SimpleOnGestureListener's default returns false, so the single tap is reported
                // as unhandled.
                return super.onSingleTapConfirmed(e)
            }


            override fun onDoubleTap(e: MotionEvent): Boolean {
                AnalyticsTags.businessMomentTag.info(TAG, "onDoubleTap:: ")
                //播放点"赞"的示例动画，如果你自己需要就在动画完成的地方回调一下下面的方法
                val clickPointX = e.x
                val clickPointY = e.y
                val svg = SvgaLoader.instance?.createView("moment_double_like_love.svga")
                val params = LayoutParams(DensityUtil.dp2px(170f), DensityUtil.dp2px(170f))
                val locations = IntArray(2)
                //整个布局相对于屏幕顶部的位置和布局的左边点
                getLocationOnScreen(locations)
                val parentLocations = IntArray(2)
                //靠近整个布局中动画布局的父控件相对于屏幕顶部的位置和布局的左边点
                getLocationOnScreen(parentLocations)
                //摆放动画布局
                params.leftMargin = (locations[0] - parentLocations[0] + clickPointX - DensityUtil.dp2px(75f)).toInt()
                params.topMargin =
                    (locations[1] - parentLocations[1] + clickPointY - DensityUtil.dp2px(120f)).toInt()
                if (svg != null) {
                    svg.layoutParams = params
                    // addView throws if the child already has a parent, so a view that comes back
                    // already attached is detached first.
                    if (svg.parent != null) {
                        (svg.parent as ViewGroup).removeView(svg)
                    }
                    addView(svg)
                    // The double-click callback fires only when an animation view was created.
                    mOnClickListener?.onDoubleClick(e)
                }
                ("triggerAnimation svg = $svg")
                return true
            }

        }
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(ev)
        AnalyticsTags.businessMomentTag.info(TAG, "onInterceptTouchEvent:: ")
        // It never intercepts, so the detector only watches and the children still receive the
        // events.
        return false
    }

    interface OnTapListener {
        fun onDoubleClick(e: MotionEvent?)
        fun onSingleTap()
    }

    private var mOnClickListener: OnTapListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun setOnClickListener(listener: OnTapListener) {
        this.mOnClickListener = listener
    }
}
