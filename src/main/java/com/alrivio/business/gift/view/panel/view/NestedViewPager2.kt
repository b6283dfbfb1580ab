package com.alrivio.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Holds a ViewPager2 that sits inside another scrolling container (the level dialog's pager):
 * while the inner pager can still scroll in the direction of the drag, the outer one is asked
 * not to intercept the gesture.
 */
class NestedViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private val innerPager: ViewPager2?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ViewPager2 } as? ViewPager2

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun canInnerScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.toInt().coerceIn(-1, 1)
        val pager = innerPager ?: return false
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> pager.canScrollHorizontally(direction)
            else -> pager.canScrollVertically(direction)
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = innerPager?.orientation ?: return
        // Nothing to share when the inner pager can't scroll either way along its axis.
        if (!canInnerScroll(orientation, -1f) && !canInnerScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isHorizontal == (scaledDy > scaledDx)) {
                    // Drag across the pager's axis: the outer container may take it.
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(canInnerScroll(orientation, if (isHorizontal) dx else dy))
                }
            }
        }
    }
}
