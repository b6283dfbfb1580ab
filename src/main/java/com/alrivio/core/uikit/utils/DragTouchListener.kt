/*
 * Moves a view by finger drag while keeping it inside its parent, and treats a touch that never
 * passes the slop distance as a click. ACTION_DOWN records the raw finger position and the view's
 * starting x and y. ACTION_MOVE offsets from that start and clamps the result to the parent.
 * ACTION_UP then either calls the drag-over callback or calls performClick.
 */
package com.alrivio.core.uikit.utils

import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val onDragOverListener: (() -> Unit)? = null,
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var originalX = 0f
    private var originalY = 0f
    private var isDragging = false
    /**
     * Raw pixels, not dp, compared squared against dx²+dy²: a move of (6, 8) has distance exactly
     * 10 and does not start a drag, while (6, 9) does.
     */
    private val touchSlop = 10f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // With no View parent there are no bounds to clamp to, so the event is not consumed.
        val parent = view.parent as? View ?: return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                originalX = view.x
                originalY = view.y
                isDragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY

                // Once set, isDragging stays true until the next ACTION_DOWN, so the view keeps
                // following even if the finger returns inside the slop.
                if (!isDragging && (dx * dx + dy * dy) > touchSlop * touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    val newX = originalX + dx
                    val newY = originalY + dy

                    // With a parent 1080 wide and a view 200 wide, x is held within 0..880 so the
                    // view never leaves the parent.
                    val maxX = parent.width - view.width
                    val maxY = parent.height - view.height

                    view.x = newX.coerceIn(0f, maxX.toFloat())
                    view.y = newY.coerceIn(0f, maxY.toFloat())
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    onDragOverListener?.invoke()
                } else {
                    view.performClick()
                }
                return true
            }
        }
        // ACTION_CANCEL and every other action reach here unconsumed, and neither the callback nor
        // the click fires.
        return false
    }

}
