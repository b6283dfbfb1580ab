/*
 * Holds a result code, error text and nested AuthErrorData, plus an optional id, success flag,
 * winning team id and two participant ids.
 */
package com.alrivio.core.common.data.game.tt

import com.alrivio.core.common.bean.JsonBean

class GameStateData : JsonBean() {
     var code : Int = 0
     var error : String? = null
     var data : AuthErrorData? = null
     var id : String? = null
     var success : Boolean? = null
     var winTeamID : String? = null
     var attackerId :String? = null
     var victimId : String? = null
}
