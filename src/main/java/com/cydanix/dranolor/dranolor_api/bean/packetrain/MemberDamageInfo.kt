/*
 * Holds one member's hp, attack and timestamp values; numeric fields start at zero and user_id
 * starts null.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class MemberDamageInfo:JsonBean() {
    var user_id:String? = null
    var hp: Int? =0
    var max_hp:Int? = 0
    var attack:Int? = 0 //攻击力
    var death_timestamp:Long? = 0
    var revive_timestamp:Long? = 0

}
