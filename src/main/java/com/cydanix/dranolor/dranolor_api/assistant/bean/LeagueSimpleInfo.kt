/*
 * Holds a league's name and its master's nickname from JSON.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.alrivio.core.common.bean.JsonBean

class LeagueSimpleInfo:JsonBean(){
    var league_name: String? = null
    var league_master_nickname: String? = null
}
