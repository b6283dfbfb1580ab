/*
 * Handles swipe-to-dismiss for a stack of cards. During a user swipe ItemTouchHelper calls
 * getMovementFlags, onChildDraw and onSwiped. animateDismiss and animateReset instead play a swipe
 * in code: they feed applySwipeOffset from a ValueAnimator, then hand removal to SwipeOutListener
 * or SwipeOutLogListener. Every removal path deletes the item from the shared dataList, pushes it
 * to the adapter through setItems and reports onIdle when the list is empty, otherwise
 * onDataChanged. Those listener classes read dataList, adapter and listener from this object.
 */
package com.alrivio.feature.moment.friend.ui.view.card

import android.animation.ValueAnimator
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.view.SimpleRecyclerViewAdapter
import ui.recycler.SwipeListener

class CardItemTouchHelperCallback<T>(
    val adapter: SimpleRecyclerViewAdapter<T>?,
    dataList: ArrayList<T>,
    mListener: SwipeListener<T>?,
) :
    ItemTouchHelper.Callback() {
    var dataList: ArrayList<T>
    var listener: SwipeListener<T>?

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag is always off. Horizontal swipe is allowed only when the RecyclerView uses
        // CardLayoutManager, so under any other layout no card can be swiped.
        return makeMovementFlags(
            0,
            if (recyclerView.getLayoutManager() is CardLayoutManager) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The touch listener that starts swipes is removed first, so further presses on this view
        // cannot start another swipe.
        viewHolder.itemView.setOnTouchListener(null)
        val layoutPosition = viewHolder.layoutPosition
        if (layoutPosition <= dataList.size - 1) {

            // The view is put back upright, in place and opaque before its item is removed,
            // because RecyclerView may reuse the same view for another card.
            viewHolder.itemView.setRotation(0f)
            viewHolder.itemView.setTranslationX(0f)
            viewHolder.itemView.setAlpha(1f)

            dataList.removeAt(layoutPosition)
            adapter?.setItems(dataList)

            if (dataList.size == 0) {
                if (listener != null) {
                    listener!!.onIdle()
                }
            } else {
                if (listener != null) {
                    // Passes 4 to the listener for any direction other than LEFT, and 1 for LEFT.
                    val swipeOutDirection = if (direction != ItemTouchHelper.LEFT) 4 else 1
                    listener!!.onDataChanged(viewHolder, dataList, swipeOutDirection)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // Progress is the offset divided by the swipe distance, clamped to -1..1, and the card
            // tilts up to 15 degrees. On a 1000px list with the default 0.5 threshold the distance
            // is 500: dX -250 gives -0.5 and -7.5 degrees, while dX 800 clamps to 1 and 15
            // degrees.
            var fraction = dX / getSwipeDistance(recyclerView, viewHolder)
            if (fraction > 1.0f) {
                fraction = 1.0f
            } else if (fraction < -1.0f) {
                fraction = -1.0f
            }
            itemView.setRotation(15 * fraction)
            if (listener != null) {
                // At zero offset the listener gets 1 as the direction; otherwise it gets LEFT or
                // RIGHT by the sign of the progress.
                if (fraction == 0f) {
                    listener!!.onProgress(
                        viewHolder,
                        fraction,
                        1
                    )
                } else {
                    listener!!.onProgress(
                        viewHolder,
                        fraction,
                        if (fraction < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT
                    )
                }
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets the tilt applied in onChildDraw once the helper is done with the view.
        viewHolder.itemView.setRotation(0f)
    }

    /**
     * RecyclerView width times the swipe threshold; this is the offset at which progress reaches
     * 1.
     */
    fun getSwipeDistance(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Float {
        return recyclerView.width * getSwipeThreshold(viewHolder)
    }

    /**
     * Applies one frame of a code-driven swipe with the same clamped tilt and listener report as
     * onChildDraw. It also sets translationX itself, which during a user swipe the base
     * onChildDraw does.
     */
    fun applySwipeOffset(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float
    ) {
        if (viewHolder == null) {
            return
        }
        val itemView = viewHolder.itemView
        var fraction = dX / getSwipeDistance(recyclerView, viewHolder)
        if (fraction > 1.0f) {
            fraction = 1.0f
        } else if (fraction < -1.0f) {
            fraction = -1.0f
        }
        itemView?.rotation = 15f * fraction
        itemView?.translationX = dX
        if (listener != null) {
            if (fraction == 0f) {
                listener!!.onProgress(viewHolder, fraction, 1)
            } else {
                listener!!.onProgress(
                    viewHolder,
                    fraction,
                    if (fraction < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT
                )
            }
        }
    }

    fun animateDismiss(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?) {
        if (holder == null) {
            return
        }
        // Slides the card left to 80 percent of the swipe distance over 300 ms, for example to
        // -400px for a 500px distance; SwipeOutListener then removes it.
        val distance: Float = getSwipeDistance(recyclerView, holder) * 0.8f
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
            0f,
             -distance
        )
        valueAnimator.setDuration(300)
        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            applySwipeOffset(
                recyclerView,
                holder,
                valueAnimator.animatedValue as Float
            )
        }
        valueAnimator.addListener(
            SwipeOutListener(
                holder,
                holder,
                this,
                recyclerView
            )
        )
        valueAnimator.start()
    }

    fun animateReset(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?) {
        if (holder == null) {
            return
        }
        // Slides the card right by the full swipe distance over 300 ms; SwipeOutLogListener then
        // removes its item as well.
        val distance: Float = getSwipeDistance(recyclerView, holder)
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, distance)
        valueAnimator.setDuration(300)
        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            applySwipeOffset(
                recyclerView,
                holder,
                valueAnimator.animatedValue as Float
            )
        }
        valueAnimator.addListener(
            SwipeOutLogListener(
                holder,
                this,
                recyclerView
            )
        )
        valueAnimator.start()
    }

    init {
        this.dataList = dataList
        listener = mListener
    }

}
