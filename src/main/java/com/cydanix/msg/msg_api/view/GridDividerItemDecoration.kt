package com.cydanix.msg.msg_api.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Every item gets the same four insets whatever its position. The gap between two neighbours is
 * the sum of their facing sides. With space 8, neighbours sit 16 px apart and the outer edges get
 * 8 px.
 */
class GridDividerItemDecoration : RecyclerView.ItemDecoration {
    // GridView 左右列间隔
    var left = 0
    var right = 0
    var top = 0
    var bottom = 0

    constructor()

    constructor(space: Int) {
        left = space
        right = space
        top = space
        bottom = space
    }

    constructor(
        left: Int,
        right: Int,
        top: Int,
        bottom: Int
    ) {
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }

    /**
     * Retrieves any offsets for the given item. Each field of `outRect` specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     *
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of `outRect` (left, top, right, bottom) to zero
     * before returning.
     *
     * If you need to access Adapter for additional data, you can call
     * [RecyclerView.getChildAdapterPosition] to get the adapter position of the child
     * view to query.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call zeroes outRect, and all four fields are overwritten below.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
