/*
 * Pairs a league form message with brief info about its league.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.alrivio.core.common.bean.JsonBean

class LeagueFormDetail : JsonBean() {

    var msg: LeagueFormBean? = null
    var league: LeagueSimpleInfo? = null
}
