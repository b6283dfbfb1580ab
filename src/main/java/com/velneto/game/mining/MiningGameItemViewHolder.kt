package com.velneto.game.mining

import com.velneto.game.mining.equipment.databinding.ItemMiningGameEquipmentBinding

/**
 * An equipment row of the equipment list: the card of MiningGameItemContentViewHolder (quality
 * frame, icon, name, quality label, selection) on the item layout.
 */
class MiningGameItemViewHolder(val binding: ItemMiningGameEquipmentBinding) :
    MiningGameItemContentViewHolder(binding.root)
