/*
 * Wraps the list of reward entries, which starts null rather than empty.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class PacketRainRewardList : JsonBean() {
    var reward_list: List<PacketRainRewardItem>? = null
}
