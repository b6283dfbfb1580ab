/*
 * Pairs a carry award with a chat integral award, either of which may be null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.CarryAward

class PublicLiveRedPackageProgressBean : JsonBean() {
    var carry_award: CarryAward? = null
    var chat_integral: ChatCarryAward? = null
}
