/*
 * Groups channel, member, timestamp, tag, key, URL, header map and token into one JsonBean; every
 * field but the header map starts null.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class TTUserBean :JsonBean(){
    var channel: String? = null
    var current_member: Member? = null
    var current_timestamp: Long? = null
    var code_tag: String? = null
    var api_key: String? = null
    var httpUrl: String? = null
    /**
     * Starts as an empty mutable map rather than null.
     */
    var headerParam: MutableMap<String, String> = HashMap()
    var auth_token :String? =  null
}
