/*
 * Provides an ImageView that, while canDrag is true, follows the finger inside its parent's bounds
 * and then snaps to the nearer top corner when released. A press that never moves more than 10px
 * counts as a click. Both the measure step and the touch handling cast parent to ViewGroup, and
 * the drop handling requires FrameLayout.LayoutParams. While canDrag is false, every event goes to
 * the normal ImageView handling.
 */
package com.alrivio.business.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateMarginsRelative
import com.cydanix.ScreenUtils2
import kotlin.math.abs

/**
 * 可拖动图片
 */
@SuppressLint("AppCompatCustomView")
class MomentDragImageView
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ImageView(context, attrs, defStyleAttr) {
    // These are view-local coordinates of the grab point, taken on ACTION_DOWN.
    private var downX: Float = 0F
    private var downY: Float = 0F
    // Set to true once any move passes the 10px threshold, and used on ACTION_UP to choose between
    // snapping and clicking.
    var isDrag : Boolean = false
    private var mWidth = 0
    private var mHeight = 0
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * 是否可以拖动
     */
    var canDrag: Boolean = false

    // Caches the view's own measured size and its parent's size for clamping. ACTION_DOWN later
    // refreshes the parent size from its laid-out dimensions.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // The parent must be a ViewGroup. Its size is cached here, and again on ACTION_DOWN, to
        // clamp drags.
        val parent = parent as ViewGroup
        parentWidth = parent.measuredWidth
        parentHeight = parent.measuredHeight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canDrag) {
            return super.onTouchEvent(event)
        }
        val rawX: Int
        var rawY: Int
        var right: Int
        var bottom: Int
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from intercepting the gesture, for example to scroll, while the
                // image is held.
                this.parent.requestDisallowInterceptTouchEvent(true)
                isDrag = false
                val group = this.parent as ViewGroup
                parentWidth = group.width
                parentHeight = group.height
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                this.parent.requestDisallowInterceptTouchEvent(true)
                val diffX = event.x - downX
                val diffY = event.y - downY
                // Because the view is moved by layout, event.x stays relative to the view. Each
                // diff is therefore the finger's offset from the grab point since the last move.
                // Example: a grab at x=50 and a move to x=70 shift the view 20px right.
                if (abs(diffX) > 10 || abs(diffY) > 10) {
                    isDrag = true
                    var left = (left + diffX).toInt()
                    rawX = left + mWidth
                    rawY = (top + diffY).toInt()
                    bottom = rawY + mHeight
                    right = rawX
                    // Clamps to the parent. Example: a parent width of 1080, a view width of 200
                    // and a new left of 950 give a right edge of 1150, so right becomes 1080 and
                    // left becomes 880.
                    if (left < 0) {
                        left = 0
                        right = left + mWidth
                    } else if (rawX > parentWidth) {
                        right = parentWidth
                        left = parentWidth - mWidth
                    }
                    if (rawY < 0) {
                        rawY = 0
                        bottom = rawY + mHeight
                    } else if (bottom > parentHeight) {
                        rawY = parentHeight - mHeight
                        bottom = parentHeight
                    }
                    // Moves the view directly with layout. The layout params stay untouched until
                    // the drop.
                    layout(left, rawY, right, bottom)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDrag){
                    // Compares the gap on the left with the gap on the right and snaps to the
                    // nearer side, with a tie going left. The new gravity and 12dp margins replace
                    // the dragged position on the next layout pass.
                    if (left <= parentWidth - this.right) {
                        //靠左显示
                        val params =
                            layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.START or Gravity.TOP
                        params.updateMarginsRelative(
                            ScreenUtils2.dpToPx(12F),
                            ScreenUtils2.dpToPx(12F),
                            0,
                            0
                        )
                        layoutParams = params
                    } else {
                        //靠右显示
                        val params =
                            layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.END or Gravity.TOP
                        params.updateMarginsRelative(
                            0,
                            ScreenUtils2.dpToPx(12F),
                            ScreenUtils2.dpToPx(12F),
                            0
                        )
                        layoutParams = params
                    }
                }
                isPressed = false
                //如果没有拖动则认为只是点击事件
                if (!isDrag) {
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        // While dragging is enabled, every event is consumed so that the whole gesture reaches
        // this view.
        return true
    }
}
