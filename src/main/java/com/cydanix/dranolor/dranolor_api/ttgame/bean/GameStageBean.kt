package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.a_2

class GameStageBean : a_2() {
    var stage: String? = null
    /**
     * Stays null when no payload is set; check before reading.
     */
    var data: GameStateData? = null
}
