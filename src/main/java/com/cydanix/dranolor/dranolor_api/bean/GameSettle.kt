/*
 * Game settlement counts: current score, target score and rounds, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class GameSettle :JsonBean(){
    var cur_scores: Int? = null
    var cur_target_scores: Int? = null
    var rounds: Int?=null
}
