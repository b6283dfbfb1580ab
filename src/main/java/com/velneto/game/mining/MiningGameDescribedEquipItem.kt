/*
 * Equipment item built from only a description and an optional icon path.
 */
package com.velneto.game.mining

class MiningGameDescribedEquipItem(des: String, iconPath: String?) : MiningGameEquipItem(
    equipmentDes = des, iconPath = iconPath
)
