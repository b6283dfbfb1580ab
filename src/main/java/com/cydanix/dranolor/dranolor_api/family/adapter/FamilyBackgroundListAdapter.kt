/*
 * Shows a list of background image URLs and tracks one selected entry, which starts at index 0 and
 * which callers read through getSelectedItem. setItems replaces the whole list, binding loads each
 * image and marks only the selected row, and a tap moves the selection by redrawing just the old
 * and new rows.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyBackgroundBinding
import image.loadUrlWithDefaults

class FamilyBackgroundListAdapter : RecyclerView.Adapter<FamilyBackgroundListAdapter.VH>() {
    private val items = mutableListOf<String>()
    /**
     * Kept across setItems calls and reset to 0 only when the new list is too short, so after an
     * empty list getSelectedItem returns null.
     */
    private var selectedPosition = 0
    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        if (selectedPosition >= items.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    fun getSelectedItem(): String? {
        return items.getOrNull(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemFamilyBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val url = items[position]
        val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels
        // Each image targets a third of the screen width; a non-positive width passes null, so the
        // loader falls back to its own sizing.
        val itemWidth = if (screenWidth > 0) screenWidth / 3 else 0
        holder.binding.backgroundImage.loadUrlWithDefaults(url, targetWidthPx = if (itemWidth > 0) itemWidth else null)
        val isSelected = position == selectedPosition
        holder.binding.titleText.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.binding.frameImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val old = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }

    class VH(val binding: ItemFamilyBackgroundBinding) : RecyclerView.ViewHolder(binding.root)
}
