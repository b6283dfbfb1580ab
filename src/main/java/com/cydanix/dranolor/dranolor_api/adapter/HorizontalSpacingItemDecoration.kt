/*
 * Adds spacing pixels on every item's trailing side: on the right in left-to-right layouts, and on
 * the left when LocaleManager reports an RTL layout. The last item gets the gap too.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager

/**
 * 横向滚动列表项间距装饰器
 */
class HorizontalSpacingItemDecoration(private val spacing: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 在 RTL 布局中交换 margin
        if (LocaleManager.isRtlLayout) {
            outRect.left = spacing
        } else {
            outRect.right = spacing
        }
    }
}
