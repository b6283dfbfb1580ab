/*
 * Shows a described mining item as a single text row, writing its equipmentDes into the tvEmpty
 * view.
 */
package com.velneto.game.mining

import androidx.recyclerview.widget.RecyclerView
import com.velneto.game.mining.equipment.databinding.ItemMiningGameEmptyBinding

class MiningGameEmptyViewHolder(val binding: ItemMiningGameEmptyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DescribedMiningItem) {
        binding.tvEmpty.text = item.equipmentDes
    }
}
