package com.luck.picture.lib.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * description：线性的spacing尺寸
 *
 */
class LinearSpacingItemDecoration @JvmOverloads constructor(
    var space: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Retrieve any offsets for the given item. Each field of `outRect` specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     *
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of `outRect` (left, top, right, bottom) to zero
     * before returning.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        // Only the first item gets top spacing. Every other item's top gap comes from the bottom
        // of the item above. With space = 8, each gap is 8 px, not 16.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = space
        }
    }
}
