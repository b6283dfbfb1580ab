/*
 * Holds game ids; the match and round ids default to null, the others to zero or false.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class SelfUnityGameInfoInRoomBean : JsonBean() {
    var game_ty = 0
    var sud_game_id: Long = 0L
    var game_match_id: Long? = null
    var game_round_id: Long? = null
    var is_support_match = false
}
