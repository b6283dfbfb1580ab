/*
 * Equipment item with collection progress whose percent is fixed at construction: 1 piece of 4
 * gives 42, and a total of 0 gives 100.
 */
package com.velneto.game.mining

class MiningGameEquipProgressItem(
    id: Int = 0,
    isSelect: Boolean = false,
    quality: Int = 0,
    iconPath: String? = null,
    pieces: Int = 0,
    total: Int = 0,
) : MiningGameEquipItem(
    id = id,
    isSelect = isSelect,
    quality = quality,
    iconPath = iconPath,
    pieces = pieces,
) {

    var total: Int = total

    // 收集进度百分比：碎片数多算半个再加5，最高100
    val percent: Int = ((pieces.coerceAtLeast(0) + 0.5f) / total * 100 + 5).toInt().coerceAtMost(100)
}
