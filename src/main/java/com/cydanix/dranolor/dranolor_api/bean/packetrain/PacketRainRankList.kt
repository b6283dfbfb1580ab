/*
 * Wraps a list of ranking entries that stays null until it is assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class PacketRainRankList : JsonBean() {
    var rank_list: List<PacketRainRankItem>? = null
}
