/*
 * A grid of seats shown while a match is being waited for. The column count is fixed once at
 * construction from the seat count in GmManager.matchingInfo, defaulting to 8 seats when there is
 * no info. bindData then fills the grid with the bean's gameSeats. The column count is not
 * recomputed, so later data with a different seat count keeps the original columns.
 */
package com.velneto.game.match.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamematch.GmManager
import com.cydanix.dp
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.velneto.game.match.adapter.GmGameLoadingAdapter
import com.velneto.game.match.databinding.FragmentGmGameWaitingBinding

/**
 * 匹配等待中人员列表view
 */
class GmLoadingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: FragmentGmGameWaitingBinding? = null

    private var mAdapter: GmGameLoadingAdapter? = null

    init {
        binding = FragmentGmGameWaitingBinding
            .inflate(LayoutInflater.from(context), this, true)

        initView()
    }

    private fun initView() {
        val context = context ?: return

        binding?.apply {
            // Missing matching info or seats falls back to 8, which gives 4 columns.
            val seatSize = GmManager.matchingInfo?.gameSeats?.size ?: 8
            // From five seats on, spread them over two rows
            var line = seatSize
            // Worked values: 4 seats stay 4 columns in one row, 5 gives (5+1)/2 = 3, 7 and 8 give
            // 4, and 12 gives 6, which the next line caps at 5.
            if (line >= 5) line = (line + 1) / 2
            if (line > 5) line = 5

            mAdapter = GmGameLoadingAdapter()
            val gridLayoutManager =
                GridLayoutManager(context, line, GridLayoutManager.VERTICAL, false)

            rvList.layoutManager = gridLayoutManager
            rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Six dp on every side gives a 12dp gap between neighbouring cells.
                    outRect.left = dp(6)
                    outRect.right = dp(6)
                    outRect.top = dp(6)
                    outRect.bottom = dp(6)
                }
            })

            mAdapter?.attachSpanSizeLookup(gridLayoutManager)
            rvList.adapter = mAdapter
        }
    }

    fun bindData(bean: GmMatchingBean) {
        // Replaces the adapter's items with the bean's seat list.
        mAdapter?.setItems(bean.gameSeats, true)
    }
}
