/*
 * Carries a single score that stays -1 until it is assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class AssistResultInfo : JsonBean() {
    var imy_score:Int = -1
}
