/*
 * Adds a fixed gap below every grid item and gives each cell that does not span the whole row
 * equal left and right padding, so a fixed-width item sits centered in its column. Full-width
 * cells get no side padding.
 */
package com.alrivio.business.moment.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class RalrirelGridItemDecoration(
    private val spanCount: Int,
    private val itemWidth: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        outRect.bottom = vSpace
        if (layoutParams.spanSize == spanCount) {
            outRect.left = 0
            outRect.right = 0
        } else {
            val parentWidth =
                (if (parent.width > 0) parent.width else parent.measuredWidth) - parent.paddingStart - parent.paddingEnd
            if (parentWidth <= 0) return
            // Example: parent 1080 wide with no padding, 3 spans, itemWidth 300 gives 360 - 300 =
            // 60, so 30 on each side. A negative result clamps to 0.
            val totalSpacing = parentWidth / spanCount - itemWidth
            val space = max(0, totalSpacing / 2)
            outRect.left = space
            outRect.right = space
        }

    }
}
