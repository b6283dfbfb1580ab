/*
 * Gives the equipment item a description supplied when it is constructed.
 */
package com.velneto.game.mining

class DescribedMiningItem(
    des: String
) : MiningGameEquipItem(
    equipmentDes = des
)
