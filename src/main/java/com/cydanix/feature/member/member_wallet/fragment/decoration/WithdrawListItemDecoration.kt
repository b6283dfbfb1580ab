/*
 * Spaces the grid cells. The first and last columns get a 16 dp margin on their outer side, inner
 * sides get half the column spacing, and every row after the first gets the row spacing above it.
 * The outer sides swap in right-to-left layouts. The last adapter item receives no offsets.
 */
package com.cydanix.feature.member.member_wallet.fragment.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import com.cydanix.ViewUtils

class WithdrawListItemDecoration(private var spanCount: Int, private var rowSpacing: Int, private var columnSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // 排除最后一个item
        if (position >= itemCount - 1) {
            return
        }

        // Example: with spanCount 2, position 3 gives column 1, which takes the "right" branch.
        // With spanCount 1, every item takes the first branch.
        val column = position % spanCount

        if (column == 0) { // 左侧item
            if (LocaleManager.isRtlLayout) {
                outRect.right = ViewUtils.dpToPx(16)
                outRect.left = columnSpacing / 2
            } else {
                outRect.left = ViewUtils.dpToPx(16)
                outRect.right = columnSpacing / 2
            }
        } else if (column == spanCount - 1) { // 右侧item
            if (LocaleManager.isRtlLayout) {
                outRect.left = ViewUtils.dpToPx(16)
                outRect.right = columnSpacing / 2
            } else {
                outRect.right = ViewUtils.dpToPx(16)
                outRect.left = columnSpacing / 2
            }
        } else { // 中间item
            outRect.left = columnSpacing / 2
            outRect.right = columnSpacing / 2
        }
        // 仅在第一行以外的行上设置上下间距
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
