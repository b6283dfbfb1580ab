/*
 * Pairs a stage name with its GameStateData payload, and both may be null.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.BaseBean

class GameStageBean : BaseBean() {
    var stage: String? = null
    var data: GameStateData? = null
}
