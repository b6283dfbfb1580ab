/*
 * A single-choice tab strip that holds its own copy of the tabs and the selected index. The
 * selected tab is shown bold and black with its icon visible, and the others are grey with the
 * icon hidden. A click only passes the adapter position to onClick. The adapter leaves its
 * selection unchanged, so the caller must call selectPosition to move the highlight.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.ItemRoomTabBinding

class RoomTabAdapter(
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RoomTabAdapter.TabVH>() {
    private val items = mutableListOf<RoomTabItem>()
    /**
     * An index into items. When it is out of range, no tab is highlighted.
     */
    private var selectedPosition = 0

    /**
     * Copies the given tabs into items and redraws every row.
     */
    fun updateData(data: List<RoomTabItem>, selected: Int) {
        items.clear()
        items.addAll(data)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun selectPosition(pos: Int) {
        // Rebinds only the old and new rows and skips any index outside the list. For example,
        // moving from 0 to 2 with five tabs rebinds rows 0 and 2.
        if (pos == selectedPosition) return
        val old = selectedPosition
        selectedPosition = pos
        if (old in 0 until items.size) notifyItemChanged(old)
        if (selectedPosition in 0 until items.size) notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val binding = ItemRoomTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabVH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        val item = items[position]
        holder.bind(item, position == selectedPosition)
    }

    inner class TabVH(private val binding: ItemRoomTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomTabItem, selected: Boolean) {
            binding.labelText.text = item.name
            binding.labelText.isSelected = selected
            binding.labelText.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            if (selected) {
                binding.labelText.setTextColor(Color.parseColor("#000000"))
                ViewUtils.show(binding.iconImage)
            } else {
                binding.labelText.setTextColor(Color.parseColor("#999999"))
                ViewUtils.hide(binding.iconImage)
            }
            binding.root.setOnClickListener {
                // Reads the position at click time instead of the bound one, so it stays right
                // after rows move. It is NO_POSITION while the holder is being removed, and then
                // the click is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(position)
                }
            }
        }
    }
}
