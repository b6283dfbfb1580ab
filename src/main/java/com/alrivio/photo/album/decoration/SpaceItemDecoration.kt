package com.alrivio.photo.album.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a list, in px: [verticalSpace] below and [horizontalSpace] after
 * (at the end side, so on the left in right-to-left layouts) every item but the last.
 */
class SpaceItemDecoration(
    private val verticalSpace: Int,
    private val horizontalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        outRect.bottom = verticalSpace
        if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.left = horizontalSpace
        } else {
            outRect.right = horizontalSpace
        }
    }
}
