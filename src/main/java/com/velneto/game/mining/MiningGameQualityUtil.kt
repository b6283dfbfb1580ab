package com.velneto.game.mining

import androidx.annotation.DrawableRes

/**
 * Levels 2–5 map to A, S, SS and SSS. Any other value, including 0 and 1, falls back to B. Keep
 * these three mappings in step.
 */
@DrawableRes
fun Int.getQualityIcon(): Int {
    return when (this) {
        2 -> R.drawable.ic_mining_game_equip_quality_a
        3 -> R.drawable.ic_mining_game_equip_quality_s
        4 -> R.drawable.ic_mining_game_equip_quality_ss
        5 -> R.drawable.ic_mining_game_equip_quality_sss
        else -> R.drawable.ic_mining_game_equip_quality_b
    }
}

@DrawableRes
fun Int.getQualityBackground(): Int {
    return when (this) {
        2 -> R.drawable.shape_bg_mining_game_equip_quality_a
        3 -> R.drawable.shape_bg_mining_game_equip_quality_s
        4 -> R.drawable.shape_bg_mining_game_equip_quality_ss
        5 -> R.drawable.shape_bg_mining_game_equip_quality_sss
        else -> R.drawable.shape_bg_mining_game_equip_quality_b
    }
}

// 获取品质文案
fun Int.getQualityLabel(): String {
    return when (this) {
        2 -> "A"
        3 -> "S"
        4 -> "SS"
        5 -> "SSS"
        else -> "B"
    }
}
