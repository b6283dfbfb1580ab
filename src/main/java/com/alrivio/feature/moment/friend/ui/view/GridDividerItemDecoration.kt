/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, so neighbouring items
 * are separated by twice the value: with leftAndRight 8, two side-by-side items end up 16 px
 * apart.
 */
package com.alrivio.feature.moment.friend.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration : RecyclerView.ItemDecoration {
   var left = 0
   var right = 0
    var top = 0
   var bottom = 0

    constructor(leftAndRight: Int, topAndBottom: Int) : this() {
        left = leftAndRight
        right = leftAndRight
        top = topAndBottom
        bottom = topAndBottom
    }

    /**
     * With no arguments all offsets stay 0 until the public fields are set.
     */
    constructor()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
