/*
 * Holds one stage's payload: player and team ids, a code, error text and a success flag, with
 * AuthErrorData nested under data.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.BaseBean

class GameStateData : BaseBean() {
    var victimId: String? = null
    var winTeamID: String? = null
    var attackerId: String? = null
    var code: Int = 0
    var id: String? = null
    var error: String? = null
    var success: Boolean? = null
    var data: AuthErrorData? = null
}
