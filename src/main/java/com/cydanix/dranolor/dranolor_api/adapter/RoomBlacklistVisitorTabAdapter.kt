/*
 * Shows a set of text tabs and one selected index. The selected tab gets the firstView font, dark
 * text and a MicContainerViewUtils call on its decoration view. Other tabs get the secondView
 * font, grey text and MicContainerViewHider. A tap only reports the tab's position through
 * onClick. The caller must then call setSelectedPosition for the highlight to move.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.cydanix.dranolor.dranolor_api.FontIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomBlacklistVisitorTabBinding

class RoomBlacklistVisitorTabAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RoomBlacklistVisitorTabAdapter.TabVH>() {

    private val tabs = mutableListOf<String>()
    private var selectedPosition: Int = 0

    /**
     * Only the previous and new rows are rebound. Example: with three tabs, moving from 0 to 2
     * notifies 0 and 2. An index outside the tab range is stored but not notified, and repeating
     * the current index does nothing.
     */
    fun setSelectedPosition(pos: Int) {
        if (pos == selectedPosition) return
        val old = selectedPosition
        selectedPosition = pos
        if (old in tabs.indices) {
            notifyItemChanged(old)
        }
        if (selectedPosition in tabs.indices) {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val binding = ItemRoomBlacklistVisitorTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabVH(binding)
    }

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        holder.bind(tabs[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = tabs.size

    fun setTabs(data: List<String>, selected: Int) {
        tabs.clear()
        tabs.addAll(data)
        // Not range-checked; a value outside the tab indices leaves no tab shown as selected.
        selectedPosition = selected
        notifyDataSetChanged()
    }

    inner class TabVH(private val binding: ItemRoomBlacklistVisitorTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, selected: Boolean) {
            binding.tvTab.text = item
            binding.tvTab.isSelected = selected
            val typeface = if (selected) {
                ResourcesCompat.getFont(binding.tvTab.context, FontIds.firstView)
            } else {
                ResourcesCompat.getFont(binding.tvTab.context, FontIds.secondView)
            }
            binding.tvTab.typeface = typeface
            if (selected) {
                binding.tvTab.setTextColor(Color.parseColor("#333333"))
                binding.ivSelectedDecoration.MicContainerViewUtils()
            } else {
                binding.tvTab.setTextColor(Color.parseColor("#999999"))
                binding.ivSelectedDecoration.MicContainerViewHider()
            }
            binding.root.setOnClickListener {
                // Read at click time rather than captured during bind, so it stays correct after
                // items move. A click is ignored while the holder has no position.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onClick(pos)
                }
            }
        }
    }
}
