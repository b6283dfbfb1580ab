package com.velneto.game.mining

import androidx.annotation.DrawableRes
import app.locale2.LocaleManager
import com.cydanix.R

/**
 * Art and name of an equipment quality (1 lowest .. 5 highest). A quality outside 1..5 is shown
 * as quality 1, as MiningEquipmentPieceBean does for its piece icon.
 */
object MiningGameQualityUtil {

    private fun level(quality: Int): Int = if (quality in 1..5) quality else 1

    /** The frame drawn around an equipment icon. */
    @DrawableRes
    fun getQualityIcon(quality: Int): Int = when (level(quality)) {
        2 -> R.drawable.equip_quality_2
        3 -> R.drawable.equip_quality_3
        4 -> R.drawable.equip_quality_4
        5 -> R.drawable.equip_quality_5
        else -> R.drawable.equip_quality_1
    }

    /** The background of an equipment fragment (piece) of this quality. */
    @DrawableRes
    fun getQualityBackground(quality: Int): Int = when (level(quality)) {
        2 -> MiningDrawables.equipmentPieceQuality2
        3 -> MiningDrawables.equipmentPieceQuality3
        4 -> MiningDrawables.equipmentPieceQuality4
        5 -> MiningDrawables.equipmentPieceQuality5
        else -> MiningDrawables.equipmentPieceQuality1
    }

    /** The quality's name, in the app's language. */
    fun getQualityLabel(quality: Int): String = LocaleManager.getString2(
        when (level(quality)) {
            2 -> R.string.mining_equip_quality_2
            3 -> R.string.mining_equip_quality_3
            4 -> R.string.mining_equip_quality_4
            5 -> R.string.mining_equip_quality_5
            else -> R.string.mining_equip_quality_1
        }
    )
}
