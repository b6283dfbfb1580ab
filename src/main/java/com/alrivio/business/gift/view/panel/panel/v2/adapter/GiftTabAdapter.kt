/*
 * Shows the gift panel tabs in a RecyclerView and tracks one selected position, which binds with
 * bold text. Each row also shows its tab's red dot, and a classic blind box tab shows a sort icon
 * chosen by sortOrder. setTabs replaces the list, and selectPosition or a row click moves the
 * selection. Each change calls notifyItemChanged only on the rows that must rebind, and clicks
 * report the position and tab to onTabClick.
 */
package com.alrivio.business.gift.view.panel.panel.v2.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.gift.view.panel.databinding.GiftItemTabV2Binding
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import app.room.panel.GiftMode
import res.DrawableRes2
import gift.tab.GiftTabItem

/**
 * 礼物面板 Tab 列表适配器
 * 支持选中态加粗、红点、盲盒排序图标
 */
class GiftTabAdapter(
    private val onTabClick: (position: Int, tabItem: GiftTabItem) -> Unit
) : RecyclerView.Adapter<GiftTabAdapter.TabViewHolder>() {

    private val tabs = mutableListOf<GiftTabItem>()
    /**
     * Stays 0 for an empty list; otherwise setTabs clamps it into range.
     */
    var selectedPosition: Int = 0
        private set
    var sortOrder: SortOrder = SortOrder.DEFAULT
        set(state) {
            // Setting the current value does nothing; otherwise only the first tab with the
            // classic blind box mode is rebound to change its icon.
            if (field == state) return
            field = state
            // 通知盲盒 Tab 更新图标
            val bayIndex = tabs.indexOfFirst { it.subPMode == GiftMode.CLASSIC_BLIND_BOX }
            if (bayIndex >= 0) notifyItemChanged(bayIndex)
        }

    enum class SortOrder {
        DEFAULT, DESC, ASC
    }

    fun setTabs(data: List<GiftTabItem>, selectedPos: Int = 0) {
        tabs.clear()
        tabs.addAll(data)
        // Example: with five tabs, selectedPos 9 selects 4 and -1 selects 0.
        selectedPosition = if (data.isEmpty()) 0 else selectedPos.coerceIn(0, data.size - 1)
        notifyDataSetChanged()
    }

    /**
     * The tab is replaced by a copy with the new red dot values, then that row rebinds. An unknown
     * tabId gives -1 and does nothing.
     */
    fun updateRedDot(tabId: Int, showRedDot: Boolean, redDotText: String?) {
        val index = indexOfTab(tabId)
        if (index in tabs.indices) {
            tabs[index] = tabs[index].copy(
                redDotText = redDotText,
                showRedDot = showRedDot
            )
            notifyItemChanged(index)
        }
    }

    fun getRedDotViewAt(recyclerView: RecyclerView, position: Int): GiftRedDotView? {
        // Null when the row is not laid out, for example when it is scrolled off screen.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? TabViewHolder
        return holder?.getRedDotView()
    }

    fun getItemViewAt(recyclerView: RecyclerView, position: Int): View? {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        return holder?.itemView
    }

    fun indexOfTab(tabId: Int): Int = tabs.indexOfFirst { it.id == tabId }

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(tabs[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = GiftItemTabV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    fun selectPosition(position: Int) {
        // Reselecting the current position, or passing one out of range, is ignored, and
        // onTabClick is not called here.
        if (position == selectedPosition || position !in tabs.indices) return
        val old = selectedPosition
        selectedPosition = position
        // Both the old and the new row rebind, so the bold style moves from one to the other.
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    inner class TabViewHolder(private val binding: GiftItemTabV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GiftTabItem, isSelected: Boolean) {
            // 设置名称和选中态，选中时加粗
            binding.tvTabName.text = item.name
            binding.tvTabName.isSelected = isSelected
            binding.tvTabName.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

            // 设置红点显示
            binding.redDotView.showDot(item.showRedDot, item.redDotText)

            // 盲盒 Tab 按排序状态显示图标，其他 Tab 隐藏
            if (item.subPMode == GiftMode.CLASSIC_BLIND_BOX) {
                binding.ivSortIcon.visibility = View.VISIBLE
                when (sortOrder) {
                    SortOrder.DEFAULT -> binding.ivSortIcon.setImageResource(DrawableRes2.sortDefault)
                    SortOrder.DESC -> binding.ivSortIcon.setImageResource(DrawableRes2.sortDesc)
                    SortOrder.ASC -> binding.ivSortIcon.setImageResource(DrawableRes2.sortAsc)
                }
            } else {
                binding.ivSortIcon.visibility = View.GONE
            }

            // 点击事件
            binding.tabContainer.setClickable(true)
            itemView.setClickable(true)
            // Reads adapterPosition at click time rather than the bound position, because rows can
            // shift after binding; NO_POSITION covers a row being removed.
            itemView.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < tabs.size) {
                    // Unlike selectPosition, a click on the tab that is already selected still
                    // reaches onTabClick.
                    if (pos != selectedPosition) {
                        val old = selectedPosition
                        selectedPosition = pos
                        notifyItemChanged(old)
                        notifyItemChanged(selectedPosition)
                    }
                    onTabClick(pos, tabs[pos])
                }
            }
        }

        fun getRedDotView(): GiftRedDotView {
            return binding.redDotView
        }
    }
}
