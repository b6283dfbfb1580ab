/*
 * Pairs a stage name string with an optional GameStateData payload.
 */
package com.alrivio.core.common.data.game.tt

import com.alrivio.core.common.bean.JsonBean

class GameStageBean : JsonBean() {
     var stage : String? = null
     var data :  GameStateData? = null
}
