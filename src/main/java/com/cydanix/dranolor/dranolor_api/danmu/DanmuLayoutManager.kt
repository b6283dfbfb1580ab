/*
 * Lays out danmu items as a horizontal ticker of stacked lanes. Each new item enters at the right
 * edge, in whichever free lane has the smallest trailing edge. Items are placed in adapter order
 * through nextPosition, and laneOffsets record the right edge of the last item in each lane.
 * Scrolling shifts every child and lane offset left by dx, recycles items that have left the view
 * on the left, and then places more items. Recycled positions are recorded so they are not laid
 * out again until clearState runs.
 */
package com.cydanix.dranolor.dranolor_api.danmu

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DanmuLayoutManager(
    private val laneCount: Int = 4,             // 弹幕行数
    private val laneHeight: Int = 80,           // 每行高度
    private val horizontalGap: Int = 40         // 每个item之间的水平间距
) : RecyclerView.LayoutManager() {

    /**
     * Int.MIN_VALUE marks a lane in which nothing has been placed since the last reset.
     */
    private val laneOffsets = IntArray(laneCount) { Int.MIN_VALUE }
    private var nextPosition = 0
    private val recycledPositions = mutableSetOf<Int>()
    /**
     * This is false until the first full layout. clearState sets it back, so the next layout
     * starts again from position 0.
     */
    private var initialized = false


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            clearState()
            return
        }

        if (!initialized) {
            detachAndScrapAttachedViews(recycler)
            resetLaneOffsets()
            nextPosition = 0
            initialized = true
            layoutVisibleItems(recycler)
            return
        }

        // Later layout passes keep the current views and only refill when every child is gone
        // while items remain.
        if (childCount == 0 && nextPosition < itemCount) {
            resetLaneOffsets()
            layoutVisibleItems(recycler)
        }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {}

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (getItemCount() == 0) {
            clearState()
        }
    }

    private fun layoutVisibleItems(recycler: RecyclerView.Recycler) {
        // An item cannot be placed at the right edge before the view has a width.
        if (width == 0) return

        while (nextPosition < itemCount) {
            if (nextPosition in recycledPositions) {
                nextPosition++
                continue
            }

            val laneIndex = findShortestLane()
            // Every lane still has an item sticking out past the right edge, so placement waits
            // for a later scroll.
            if (laneIndex == -1) {
                break
            }

            val view = recycler.getViewForPosition(nextPosition)
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)

            val offset = laneOffsets[laneIndex]
            // In an empty lane, or one whose last item has fully entered the view, the new item
            // starts at the right edge. Otherwise it queues horizontalGap behind the lane's last
            // item.
            val left = if (offset == Int.MIN_VALUE || offset < this.width) {
                this.width
            } else {
                offset + horizontalGap
            }
            // Centres the item in its lane. For example, lane 2 with laneHeight 80 and a 60px item
            // gives top 160 + 10 = 170.
            val top = laneIndex * laneHeight + (laneHeight - height) / 2
            val right = left + width
            val bottom = top + height

            layoutDecorated(view, left, top, right, bottom)
            laneOffsets[laneIndex] = right
            nextPosition++
        }
    }

    private fun findShortestLane(): Int {
        var shortestLane = -1
        var minOffset = Int.MAX_VALUE

        for (i in 0 until laneCount) {
            val offset = laneOffsets[i]

            // A lane whose last item still ends beyond the right edge is full.
            if (offset != Int.MIN_VALUE && offset > width) {
                continue
            }

            // An empty lane counts as 0, so it beats any lane with a positive offset, and ties
            // keep the lowest index. With offsets [MIN, 500, 1200] at width 1080, lane 2 is
            // skipped and lane 0 is chosen.
            val normalizedOffset = if (offset == Int.MIN_VALUE) 0 else offset
            if (normalizedOffset < minOffset) {
                minOffset = normalizedOffset
                shortestLane = i
            }
        }

        return shortestLane
    }

    fun reset() {
        clearState()
    }

    private fun clearState() {
        resetLaneOffsets()
        nextPosition = 0
        recycledPositions.clear()
        initialized = false
    }

    private fun removeOffscreenViews(recycler: RecyclerView.Recycler) {
        // Iterate from the end of the list to the beginning and remove views safely.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            // Only views whose right edge has passed the left side of the view are removed.
            if (getDecoratedRight(child) < 0) {
                val position = getPosition(child)
                recycledPositions.add(position)
                removeAndRecycleView(child, recycler)
            }
        }
    }

    private fun resetLaneOffsets() {
        for (i in 0 until laneCount) {
            laneOffsets[i] = Int.MIN_VALUE
        }
    }

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        // The height is fixed by the lanes, 4 × 80 = 320 with the defaults, whatever heightSpec
        // asks for.
        val height = laneHeight * laneCount
        setMeasuredDimension(width, height)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dx == 0) return 0

        offsetChildrenHorizontal(-dx)
        for (i in laneOffsets.indices) {
            val offset = laneOffsets[i]
            // Empty lanes keep the marker rather than drifting away from it.
            if (offset != Int.MIN_VALUE) {
                laneOffsets[i] = offset - dx
            }
        }
        removeOffscreenViews(recycler)
        layoutVisibleItems(recycler)

        // The full dx is always reported as consumed, so scrolling has no end.
        return dx
    }
}
