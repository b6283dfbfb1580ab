/*
 * Shows tab labels with one selected position; the selected tab gets a different font, dark text
 * and a visible decoration view. setTabs replaces the labels and selection and redraws all rows,
 * while setSelectedPosition redraws only the old and new rows. Clicks only report the position
 * through onTabClick; selection changes only when the caller then calls setSelectedPosition or
 * setTabs.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLiveBgmTabBinding

/**
 * BGM 标签 Adapter
 */
class LiveBgmTabAdapter(
    private val onTabClick: (position: Int) -> Unit
) : RecyclerView.Adapter<LiveBgmTabAdapter.TabVH>() {

    private val tabs = mutableListOf<String>()
    /**
     * May lie outside tabs, in which case no tab looks selected.
     */
    private var selectedPosition = 0
    /**
     * Both fonts are loaded on the first bind and shared by every holder, since TabVH is an inner
     * class.
     */
    private var selectedTypeface: Typeface? = null
    private var normalTypeface: Typeface? = null

    inner class TabVH(val binding: ItemLiveBgmTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, selected: Boolean) {
            binding.title.text = item
            // If the lookup yields null, the next bind tries again.
            if (selectedTypeface == null) {
                selectedTypeface = ResourcesCompat.getFont(binding.root.context, ViewIds.firstView)
            }
            if (normalTypeface == null) {
                normalTypeface = ResourcesCompat.getFont(binding.root.context, ViewIds.secondView)
            }
            binding.title.typeface = if (selected) selectedTypeface else normalTypeface
            if (selected) {
                binding.title.setTextColor(Color.parseColor("#333333"))
                ViewUtils.show(binding.viewSelectedDecoration)
            } else {
                binding.title.setTextColor(Color.parseColor("#999999"))
                ViewUtils.hide(binding.viewSelectedDecoration)
            }
            // adapterPosition is read at click time, not bind time, so it follows moves; it is
            // NO_POSITION while the row is being removed.
            binding.root.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onTabClick(pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val binding = ItemLiveBgmTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabVH(binding)
    }

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        holder.bind(tabs[position], position == selectedPosition)
    }

    override fun getItemCount() = tabs.size

    /**
     * selected is not range-checked; for example, 5 with 3 tabs leaves nothing highlighted.
     */
    fun setTabs(data: List<String>, selected: Int) {
        tabs.clear()
        tabs.addAll(data)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun setSelectedPosition(pos: Int) {
        if (pos == selectedPosition) return
        val old = selectedPosition
        // The index checks skip rows that no longer exist, such as an old position left past the
        // end after a shorter setTabs.
        selectedPosition = pos
        // 局部刷新：选中/未选中变化的两个 item
        if (old in tabs.indices) notifyItemChanged(old)
        if (selectedPosition in tabs.indices) notifyItemChanged(selectedPosition)
    }
}
