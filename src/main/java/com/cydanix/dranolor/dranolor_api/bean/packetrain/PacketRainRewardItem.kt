/*
 * One reward entry with a type code, count and value, each defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class PacketRainRewardItem : JsonBean() {

    var reward_type: Int? = 0
    var num: Int? = 0
    var value: Int? = 0
}
