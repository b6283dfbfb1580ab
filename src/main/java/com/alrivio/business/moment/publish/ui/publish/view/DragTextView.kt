/*
 * A text view the user can drag within its parent. Moves beyond a fixed slop shift the view with
 * layout(), clamped so it stays inside the parent's bounds. On release, the final position is
 * written into FrameLayout margins so a later layout pass keeps it there. A short touch without a
 * drag counts as a tap. Gesture phases go to an optional CustomTouchListener, and onTouchEvent
 * returns true for every event, even while the view is disabled.
 */
package com.alrivio.business.moment.publish.ui.publish.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import base.getLogger
import kotlin.math.abs

class DragTextView : AppCompatTextView {
    companion object {
        private const val TAG = "DragTextView"
        /**
         * Distance in pixels from the down point, on either axis, that a move must exceed to count
         * as a drag.
         */
        private const val TOUCH_SLOP = 24
    }
    interface CustomTouchListener {
        fun onTap(dragTextView: DragTextView)
        fun onDragMove(dragTextView: DragTextView)
        fun onDragEnd(dragTextView: DragTextView)
        fun onDragCancel(dragTextView: DragTextView)
    }

    /**
     * Down coordinates are local to this view, so they mark the grab point inside it rather than a
     * screen position.
     */
    private var downX = 0F
    private var downY = 0F
    private var downTime = 0L
    private var isDrag = false

    /**
     * -1 means not yet read. The parent size is read on the first touch and cached, so it is not
     * refreshed if the parent later changes size.
     */
    private var parentWidth = -1
    private var parentHeight = -1
    /**
     * Last clamped left and top from a drag, copied into the margins on ACTION_UP.
     */
    private var startX = 0
    private var startY = 0

    private var mCustomTouchListener: CustomTouchListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (parentWidth == -1 || parentHeight == -1) {
            parent.apply {
                parentWidth = (this as ViewGroup).width
                parentHeight = this.height
                getLogger().i(TAG, "parentWidth $parentWidth, parentHeight $parentHeight")
            }
        }

        if (isEnabled) {
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    // Keeps the parent from intercepting the rest of this gesture, so a scrolling
                    // container does not take the move events.
                    parent.requestDisallowInterceptTouchEvent(true)

                    isDrag = false
                    downX = event.x
                    downY = event.y
                    downTime = System.currentTimeMillis()

                }

                MotionEvent.ACTION_MOVE -> {
                    getLogger().i(TAG, "ACTION_MOVE")
                    // event.x is relative to the view, which moves with each layout, so the offset
                    // is how far the finger has left its grab point. Example: grabbed at local
                    // x=10 and moved to local x=40 gives an offset of 30, so left goes from 100 to
                    // 130 and the finger is again at local x=10.
                    val offsetX = event.x - downX
                    val offsetY = event.y - downY
                    // The slop test applies to every move, not only the first, so after each shift
                    // the finger must again travel more than TOUCH_SLOP before the next one.
                    if (abs(offsetX) > TOUCH_SLOP || abs(offsetY) > TOUCH_SLOP) {
                        getLogger().i(TAG, "Drag")
                        isDrag = true
                        var left = (left + offsetX).toInt()
                        var right = left + width
                        var top = (top + offsetY).toInt()
                        var bottom = top + height
                        // Clamping keeps the whole view inside the parent. With parentWidth 1080,
                        // width 200 and a new left of 950, right would be 1150, so right becomes
                        // 1080 and left becomes 880.
                        if (left < 0) {
                            left = 0
                            right = width
                        } else {
                            if (right > parentWidth) {
                                right = parentWidth
                                left = right - width
                            }
                        }
                        if (top < 0) {
                            top = 0
                            bottom = height
                        } else {
                            if (bottom > parentHeight) {
                                bottom = parentHeight
                                top = bottom - height
                            }
                        }
                        startX = left
                        startY = top
                        getLogger().i(TAG, "layout l$left,r$right,t$top,b$bottom");
                        layout(left, top, right, bottom)
                        mCustomTouchListener?.onDragMove(this)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    if (isDrag) {
                        val lp = layoutParams
                        // Margins are set only for FrameLayout params. Gravity is cleared so the
                        // margins are measured from the parent's top-left corner.
                        if (lp is FrameLayout.LayoutParams) {
                            lp.also {
                                it.marginStart = startX
                                it.topMargin = startY
                                it.marginEnd = 0
                                it.bottomMargin = 0
                                it.gravity = Gravity.NO_GRAVITY
                            }
                        }
                    }
                    // A tap needs no drag and less than 500 ms between down and up.
                    if (!isDrag && System.currentTimeMillis() - downTime < 500) {
                        mCustomTouchListener?.onTap(this)
                    }
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // onDragEnd fires on every up, including after a tap.
                    mCustomTouchListener?.onDragEnd(this)
                    isDrag = false
                }

                // A cancel writes no margins, so a drag in progress keeps its laid-out position
                // only until the parent's next layout pass.
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    isDrag = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    mCustomTouchListener?.onDragCancel(this)
                }
            }
        }
        return true
    }

    fun setCustomTouchListener(customTouchListener: CustomTouchListener) {
        mCustomTouchListener = customTouchListener
    }

}
