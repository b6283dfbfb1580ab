package com.alrivio.photo.album.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Slide-down-to-close frame of the photo album. bind() moves the activity's window content into
 * this layout, whose own background is the backdrop behind it. A downward drag moves the
 * scrollable view with the finger and fades the backdrop; let go past a quarter of the height and
 * the page slides out and the activity finishes, otherwise it slides back. While the drag-event
 * listener answers true (the page's list can still scroll up), or a list under the finger can
 * still scroll up, the touch stays with the content.
 */
class SlideBackLayout(private val activity: Activity) : FrameLayout(activity) {

    private var scrollableView: View? = null
    private var dragEventListener: (() -> Boolean)? = null
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    fun setScrollableView(view: View?) {
        scrollableView = view
    }

    fun setOnDragEventListener(listener: (() -> Boolean)?) {
        dragEventListener = listener
    }

    /** Puts this layout between the window's decor view and the content it held. */
    fun bind() {
        if (parent != null) return
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0) ?: return
        decor.removeView(content)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        decor.addView(this, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                val dx = ev.rawX - downX
                if (!dragging && dy > touchSlop && dy > abs(dx) && dragEventListener?.invoke() != true &&
                    !canScrollUpAt(scrollableView, downX, downY)) {
                    dragging = true
                    animator?.cancel()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val target = scrollableView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && event.rawY - downY > touchSlop && dragEventListener?.invoke() != true) {
                    dragging = true
                }
                if (dragging) moveTo(target, (event.rawY - downY).coerceAtLeast(0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    if (target.translationY > height / 4f) slideOut(target) else slideBack(target)
                }
            }
        }
        return true
    }

    /** Whether a visible view under the screen point (x, y), inside [view], can still scroll up. */
    private fun canScrollUpAt(view: View?, x: Float, y: Float): Boolean {
        if (view == null || view.visibility != View.VISIBLE) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (x < location[0] || x > location[0] + view.width || y < location[1] || y > location[1] + view.height) {
            return false
        }
        if (view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canScrollUpAt(view.getChildAt(i), x, y)) return true
            }
        }
        return false
    }

    private fun moveTo(target: View, offset: Float) {
        target.translationY = offset
        val h = height.takeIf { it > 0 } ?: return
        background?.alpha = (255 * (1f - (offset / h).coerceIn(0f, 1f))).toInt()
    }

    private fun slideBack(target: View) {
        animate(target, 0f) {}
    }

    private fun slideOut(target: View) {
        animate(target, height.toFloat()) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    private fun animate(target: View, to: Float, end: () -> Unit) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(target.translationY, to).apply {
            duration = 200L
            addUpdateListener { moveTo(target, it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // A slide cut short by a new drag neither finishes the page nor settles it.
                    if (!cancelled) end()
                }
            })
            start()
        }
    }
}
