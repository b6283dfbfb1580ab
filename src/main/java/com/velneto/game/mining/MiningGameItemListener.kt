/*
 * Callback that receives the equipment item a user clicks in a list.
 */
package com.velneto.game.mining

interface MiningGameItemListener {
    fun onItemClick(item: MiningGameEquipItem)
}
