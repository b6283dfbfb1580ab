/*
 * Binds an equipment-fragment cell. The base class first draws the icon, name, quality and
 * selection state. Then, for progress items only, it fills the progress bar, a "pieces/total"
 * count and a quality background on the fragment image.
 */
package com.velneto.game.mining

import app.image2.ImageLoader

import com.velneto.game.mining.equipment.databinding.ItemMiningGameEquipmentFragmentBinding

class MiningGameFragmentViewHolder(
    val fragmentBinding: ItemMiningGameEquipmentFragmentBinding
) : MiningGameItemContentViewHolder(fragmentBinding.root) {

    override fun bind(item: MiningGameEquipItem) {
        super.bind(item)

        if (item is MiningGameEquipProgressItem) {
            val contentBinding = fragmentBinding.progressBar
            contentBinding.progress = item.percent
            // For example, pieces 3 and total 10 show as "3/10".
            fragmentBinding.tvProgress.text = "${item.pieces}/${item.total}"
            ImageLoader.loadResource(
                fragmentBinding.ivFragment,
                MiningGameQualityUtil.getQualityBackground(item.quality)
            )
        }
    }
}
