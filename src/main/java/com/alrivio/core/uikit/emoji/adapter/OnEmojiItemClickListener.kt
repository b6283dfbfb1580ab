/*
 * Turns raw touches on a RecyclerView into item-level long press, single tap and move callbacks
 * for subclasses. Intercepted events go to a gesture detector, whose listener maps the touch point
 * to the child under it and passes that child's holder on. Move events are checked directly
 * against the child under the finger.
 */
package com.alrivio.core.uikit.emoji.adapter

import app.uikit.UiKitLogs
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnEmojiItemClickListener(recyclerView: RecyclerView?) : RecyclerView.OnItemTouchListener {
    val tag = OnEmojiItemClickListener::class.java.simpleName
    var recyclerView:RecyclerView? = recyclerView
    /**
     * Stays null when no RecyclerView or context was given, and then no long press or tap is ever
     * reported.
     */
    var gestureDetector: GestureDetectorCompat? = null

    init {
        if (recyclerView != null && recyclerView.context != null)
            gestureDetector =
                GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener())

    }

    /**
     * Each event goes to the detector first so it can recognise presses and taps over the whole
     * gesture.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(e)
        //这两个方法分别为 onItemLongPress  onItemSingleTap
        UiKitLogs.logger.i(tag, "onInterceptTouchEvent: ${e.x}  ${e.y}")
        val child = recyclerView?.findChildViewUnder(e.x, e.y)
        if (child != null) {
            val viewHolder = recyclerView?.getChildViewHolder(child)
            // Move is reported only while a child lies under the touch point; moves over empty
            // space are skipped.
            if (e.action == MotionEvent.ACTION_MOVE) {
                onItemMove(viewHolder)
            }
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // dispatching to its children.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        UiKitLogs.logger.i(tag, "onRequestDisallowInterceptTouchEvent: $disallowIntercept")
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector?.onTouchEvent(e)
        UiKitLogs.logger.i(tag, "onTouchEvent: ${e.x}  ${e.y}")
        //这两个方法分别为 onItemLongPress  onItemSingleTap
    }

    inner class ItemTouchHelperGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Resolves the press point to the child beneath it; nothing is reported when the press
         * lands between items.
         */
        override fun onLongPress(e: MotionEvent) {
            recyclerView?.findChildViewUnder(e.x, e.y)
                ?.let { onItemLongPress(recyclerView?.getChildViewHolder(it)) }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            recyclerView?.findChildViewUnder(e.x, e.y)
                ?.let { onItemSingleTap(recyclerView?.getChildViewHolder(it)) }
            // Returns true for every single tap, even when no child was under it.
            return true
        }
    }

    abstract fun onItemLongPress(viewHolder: RecyclerView.ViewHolder?)

    abstract fun onItemSingleTap(viewHolder: RecyclerView.ViewHolder?)

    abstract fun onItemMove(viewHolder: RecyclerView.ViewHolder?)

}
