/*
 * Binds a default row in the pop-up list: a quality icon with 16 dp rounded corners, the equipment
 * icon from its URL, and the quality label. The item's name and description are not shown here.
 */
package com.velneto.game.mining

import androidx.recyclerview.widget.RecyclerView

import com.velneto.game.mining.equipment.databinding.ItemMiningGamePopBinding

import app.util5.dpToPx
import app.image2.ImageLoader

class MiningGameItemPopViewHolder(val binding: ItemMiningGamePopBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MiningGameEquipItem) {
        ImageLoader.loadResource(binding.ivQuality, MiningGameQualityUtil.getQualityIcon(item.quality), corner = 16.dpToPx)
        ImageLoader.loadUrl(binding.ivIcon, item.iconPath)
        binding.tvQuality.text = MiningGameQualityUtil.getQualityLabel(item.quality)
    }
}
