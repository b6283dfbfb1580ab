/*
 * Offsets fixed-width items in a skill grid that may start with a header item, which gets no
 * offsets. The first call that sees a non-zero parent width caches it and derives a side margin.
 * Each later item then gets horizontal offsets by column, mirrored for RTL, and a bottom gap by
 * row.
 */
package com.fennevik.skill.decoration

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager

class SkillGridItemDecoration(
    private var spanCount: Int,
    private var itemWidth: Int,
    private var verticalSpacing: Int,
    private var hasHeader: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Zero until the parent has been measured, so the check below runs again on each call until it
     * reads a positive width.
     */
    private var parentWidth: Int = 0

    private var lastRow: Int = 0

    private var sideMargin: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Example: a width of 1080 with 3 spans and item width 300 gives (360 - 300) / 2 = 30, so
        // edge columns get 60 on the outer side.
        if (parentWidth <= 0) {
            parentWidth = parent.width

            // Space left in each column after the item width, spread over the gaps between columns
            sideMargin = ((parentWidth / spanCount.toFloat() - itemWidth) / (spanCount - 1)).toInt()
        }

        Log.e("SkillGridItemDecoration","sideMargin:$sideMargin")


        val itemPosition = parent.getChildLayoutPosition(view)

        if (hasHeader && itemPosition == 0) {
            outRect.top = 0
            outRect.bottom = 0
            outRect.left = 0
            outRect.right = 0
        } else {
            // Takes the header out of the count, so with a header, layout position 4 becomes index
            // 3, which is row 1, column 0.
            val adapterPosition = if (hasHeader) itemPosition - 1 else itemPosition
            val line = adapterPosition / spanCount
            val position = adapterPosition % spanCount

            // lastRow is not reassigned here, so every row after row 0 gets the bottom gap.
            if (line != lastRow) {
                outRect.top = 0
                outRect.bottom = verticalSpacing
            }
            // Edge columns get the doubled margin on the outer side, mirrored for RTL layouts
            if (position == 0) {
                if (LocaleManager.isRtlLayout) {
                    outRect.right = sideMargin * 2
                    outRect.left = 0
                } else {
                    outRect.left = sideMargin * 2
                    outRect.right = 0
                }


            } else if (position == spanCount - 1) {
                if (LocaleManager.isRtlLayout) {
                    outRect.right = 0
                    outRect.left = sideMargin * 2
                } else {
                    outRect.left = 0
                    outRect.right = sideMargin * 2
                }
            } else {
                outRect.right = sideMargin
                outRect.left = sideMargin
            }
        }

    }
}
