package com.alrivio.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The paged gift grid: each page holds [ROW_COUNT] rows of [COLUMN_COUNT] gifts and scrolls
 * sideways a page at a time (GiftPagerSnapHelper snaps it).
 */
open class GiftRecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GiftRecyclerView(context, attrs, defStyle) {

    companion object {
        const val ROW_COUNT = 2
        const val COLUMN_COUNT = 4
        const val PAGE_ITEM_COUNT = ROW_COUNT * COLUMN_COUNT
    }

    /** Number of cells the gifts fill when every started page is filled up: 9 gifts give 16. */
    fun setTotalItemCount(giftSize: Int): Int {
        if (giftSize <= 0) return 0
        val pages = (giftSize + PAGE_ITEM_COUNT - 1) / PAGE_ITEM_COUNT
        return pages * PAGE_ITEM_COUNT
    }

    /** Width of one gift cell: a page is as wide as this view. 0 before the view is measured. */
    fun getItemWidth(): Int = (width - paddingLeft - paddingRight).coerceAtLeast(0) / COLUMN_COUNT

    /** True keeps the horizontal parent from taking this list's touch gestures. */
    fun setDisableHorizontalIntercept(disable: Boolean) {
        mAllowInterceptParent = disable
    }
}
