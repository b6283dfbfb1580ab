/*
 * Shows a row of text tabs with one highlighted entry. setData replaces the tabs and the selection
 * together, and setSelectedPosition redraws only the rows that change. A tap reports its position
 * through onTabClick without moving the highlight, so the caller must call setSelectedPosition to
 * move it.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyDealTabBinding
import com.cydanix.gone
import com.cydanix.visible

class FamilyDealRecordTabAdapter(
    private val onTabClick: (Int) -> Unit
) : RecyclerView.Adapter<FamilyDealRecordTabAdapter.TabVH>() {

    private val tabs = mutableListOf<String>()
    private var selectedPosition = 0

    /**
     * The selected index is not checked here; an out-of-range value simply leaves no tab
     * highlighted.
     */
    fun setData(list: List<String>, selected: Int) {
        tabs.clear()
        tabs.addAll(list)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPos = selectedPosition
        selectedPosition = position
        // The range checks let the selection move to or from an index that has no row, such as -1,
        // without notifying an item that does not exist.
        if (oldPos in tabs.indices) {
            notifyItemChanged(oldPos)
        }
        if (selectedPosition in tabs.indices) {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val binding = ItemFamilyDealTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabVH(binding)
    }

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        holder.bind(tabs[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Declared inner so that the click listener can reach the adapter's onTabClick.
     */
    inner class TabVH(private val binding: ItemFamilyDealTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String, selected: Boolean) {
            binding.labelText.text = text
            binding.labelText.isSelected = selected
            // Selected and unselected tabs load different fonts from these two resource ids.
            val selectedFont = if (selected) {
                ResourcesCompat.getFont(binding.labelText.context, com.cydanix.dranolor.dranolor_api.ViewIds.firstView)
            } else {
                ResourcesCompat.getFont(binding.labelText.context, com.cydanix.dranolor.dranolor_api.ViewIds.secondView)
            }
            binding.labelText.typeface = selectedFont
            if (selected) {
                binding.labelText.setTextColor(Color.parseColor("#000000"))
                binding.iconImage.visible()
            } else {
                binding.labelText.setTextColor(Color.parseColor("#999999"))
                binding.iconImage.gone()
            }
            binding.root.setOnClickListener {
                // The position is read at click time, and NO_POSITION is ignored when the row is
                // no longer tied to an adapter position.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onTabClick(pos)
                }
            }
        }
    }
}
