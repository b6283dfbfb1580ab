package com.velneto.game.mining

import com.alrivio.core.common.data.equipment.MiningGameEquipmentAttributeBean

/**
 * 挖矿装备item
 */
open class MiningGameEquipItem(
    var id: Int = 0,
    var isSelect: Boolean = false,
    var quality: Int = 0,
    var iconPath: String? = null,
    var name: String? = null,
    var equipmentDes: String? = null,
    var pieces: Int = 0,
    var attributeList: List<MiningGameEquipmentAttributeBean>? = null,
)
