/*
 * Describes an equipment piece by quality and count, picks a drawable for its quality and reports
 * whether both values are set.
 */
package com.velneto.game.mining.bean

import androidx.annotation.DrawableRes
import com.alrivio.core.common.bean.JsonBean
import com.velneto.game.mining.MiningDrawables

data class MiningEquipmentPieceBean(
    val quality: Int = 0,
    val num:Int = 0
) : JsonBean() {

    @DrawableRes
    fun getEquipmentIcon():Int {
        return if(quality == 1) {
            MiningDrawables.equipmentPieceQuality1
        }
        else if(quality == 2) {
            MiningDrawables.equipmentPieceQuality2
        }
        else if(quality == 3) {
            MiningDrawables.equipmentPieceQuality3
        }
        else if(quality == 4) {
            MiningDrawables.equipmentPieceQuality4
        }
        else if(quality == 5) {
            MiningDrawables.equipmentPieceQuality5
        }
        else {
            MiningDrawables.equipmentPieceQuality1
        }
    }

    /**
     * True only when both are positive, so quality 7 with num 1 passes.
     */
    fun isDataValid():Boolean {
        return num > 0 && quality > 0
    }
}
