/*
 * One ranking entry: a member, their rank, and three counted amounts, each defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class PacketRainRankItem : JsonBean() {
    var member: Member? = null
    var rank: Int? = 0
    var gold: Int? = 0
    var piglet: Int? = 0
    var frame: Int? = 0
}
