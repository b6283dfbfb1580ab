/*
 * Wraps the family red packet details under their response key.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyRedPacketBean : JsonBean() {
    var family_red_packet_data: FamilyRedPacketData? = null
}
