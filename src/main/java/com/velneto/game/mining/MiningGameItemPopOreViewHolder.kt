/*
 * Binds an ore row in the pop-up list by loading the icon from its URL and showing the
 * equipmentDes text. No quality is drawn in this row.
 */
package com.velneto.game.mining

import androidx.recyclerview.widget.RecyclerView

import com.velneto.game.mining.equipment.databinding.ItemMiningGamePopOreBinding

import app.image2.ImageLoader

class MiningGameItemPopOreViewHolder(val binding: ItemMiningGamePopOreBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MiningGameEquipItem) {
        ImageLoader.loadUrl(binding.ivIcon, item.iconPath)
        binding.tvDes.text = item.equipmentDes
    }
}
