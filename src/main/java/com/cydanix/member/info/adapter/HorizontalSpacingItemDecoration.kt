/*
 * Adds a fixed gap, given in pixels, on the trailing side of every item in a horizontal list,
 * following the app's layout direction.
 */
package com.cydanix.member.info.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager

class HorizontalSpacingItemDecoration(
    private var space: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The gap goes on the left in RTL and on the right otherwise, so the last item also gets
        // it.
        if (LocaleManager.isRtlLayout) {
            outRect.left = space
        } else {
            outRect.right = space
        }
    }
}
