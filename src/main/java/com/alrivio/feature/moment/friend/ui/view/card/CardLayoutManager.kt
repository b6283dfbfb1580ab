/*
 * Lays out up to four cards stacked on one centre and lets the top card start a swipe as soon as
 * it is pressed. onLayoutChildren rebuilds the whole stack on each pass. touchListener hands the
 * pressed card's holder to the ItemTouchHelper given at construction, which must be attached to
 * this same RecyclerView for startSwipe to work.
 */
package com.alrivio.feature.moment.friend.ui.view.card

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CardLayoutManager(
    recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper
) :
    RecyclerView.LayoutManager() {
    fun <T : Any?> requireNonNull(t: T?): T {
        return t ?: throw NullPointerException()
    }

    val recyclerView: RecyclerView?
    val itemTouchHelper: ItemTouchHelper
    val touchListener =
        View.OnTouchListener { view: View?, event: MotionEvent ->
            val parent = this.recyclerView
            if (parent != null) {
                val child: RecyclerView.ViewHolder = parent.getChildViewHolder(view!!)

                // The swipe starts on the press itself. The listener returns false, so the view
                // still receives the event.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    this.itemTouchHelper.startSwipe(child)
                }
            }
            false
        }

    init {
        this.recyclerView = requireNonNull(recyclerView)
        this.itemTouchHelper = requireNonNull(itemTouchHelper)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        // All views are scrapped first, so each pass lays out the stack from scratch.
        detachAndScrapAttachedViews(recycler)
        val itemCount = getItemCount()
        // 最多显示 4 个 item
        if (itemCount > 3) {
            // Positions are added from the back, so position 0 is added last and draws on top.
            // With 10 items only positions 3, 2, 1 and 0 are shown.
            for (position in 3 downTo 0) {
                val view: View = recycler.getViewForPosition(position)
                addView(view)
                //做一个预布局
                measureChildWithMargins(view, 0, 0)
                // The spare space is split evenly to centre each card: a 980px card in a 1080px
                // list gets 50px on each side.
                val widthSpace: Int = getWidth() - getDecoratedMeasuredWidth(view)
                val heightSpace: Int = getHeight() - getDecoratedMeasuredHeight(view)
                //居中布局
                layoutDecoratedWithMargins(
                    view,
                    widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view)
                )
                //只给最上面的卡片设置触摸监听
                if (position == 3 || position > 0) {
                } else {
                    // Only position 0, the top card, gets the touch listener; the empty branch
                    // above covers positions 1 to 3.
                    view.setOnTouchListener(touchListener)
                }
            }
        } else {
            // With three or fewer items every item is shown, again added from the back so position
            // 0 ends on top.
            for (position in itemCount - 1 downTo 0) {
                val view: View = recycler.getViewForPosition(position)
                addView(view)
                //做一个预布局
                measureChildWithMargins(view, 0, 0)
                val widthSpace: Int = getWidth() - getDecoratedMeasuredWidth(view)
                val heightSpace: Int = getHeight() - getDecoratedMeasuredHeight(view)
                //居中布局
                layoutDecoratedWithMargins(
                    view,
                    widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view)
                )
                //只给最上面的卡片设置触摸监听
                if (position > 0) {
                } else {
                    view.setOnTouchListener(touchListener)
                }
            }
        }
    }
}
