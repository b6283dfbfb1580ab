/*
 * Adds horizontal gaps between items of a RecyclerView that uses a horizontal LinearLayoutManager.
 * Any other layout gets no offsets.
 */
package com.alrivio.business.gift.view.panel.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 确保 RecyclerView 是 LinearLayoutManager 类型
        // 并且布局方向是水平的
        val layoutManager = parent.layoutManager
        // Vertical or non-linear layouts return here, so no spacing is added to them.
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != LinearLayoutManager.HORIZONTAL) return

        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // 根据位置设置左右间距
        if (position == 0) {
            // 第一个项目
            outRect.left = 0
            // Neighbours each contribute spacing, so inner gaps are doubled while the outer edges
            // get none. For example, spacing 10 gives 20 px between middle items and 0 at both
            // ends. A single item takes this first branch.
            outRect.right = spacing
        } else if (position == itemCount - 1) {
            // 最后一个项目
            outRect.left = spacing
            outRect.right = 0
        } else {
            // 中间项目
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
