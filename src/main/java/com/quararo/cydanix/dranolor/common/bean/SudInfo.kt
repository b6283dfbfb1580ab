/*
 * Holds room and game ids; sud_game_id is nullable but starts at 0, not null.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class SudInfo: JsonBean() {
    var room_id:String?=null
    var game_ty:Int?=null
    var game_match_id:Int?=null
    var sud_game_id:Long?=0
    var is_support_match:Boolean=false
}
