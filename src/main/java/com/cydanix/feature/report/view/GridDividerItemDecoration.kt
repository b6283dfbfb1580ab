/*
 * Adds fixed spacing on each side of every RecyclerView item, set per side through four public
 * fields.
 */
package com.cydanix.feature.report.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration: RecyclerView.ItemDecoration {
    var spaceLeft: Int = 0
    var spaceRight: Int = 0
    var spaceTop: Int = 0
    var spaceBottom: Int = 0

    constructor()

    /**
     * Gives all four sides the same value; the no-argument constructor leaves every side at 0.
     */
    constructor(space: Int) : this() {
        spaceLeft = space
        spaceRight = space
        spaceTop = space
        spaceBottom = space
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each item gets its own offsets, so neighbours add theirs together: with space 8, items
        // sit 16 apart but only 8 from the edges.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = spaceLeft
        outRect.right = spaceRight
        outRect.bottom = spaceBottom
        outRect.top = spaceTop
    }
}
