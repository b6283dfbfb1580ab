/*
 * Holds a target id, room id, show flag and gift, all nullable, plus an integer status.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

data class ZalvonorSendCpBean(
    var targetId: String? = null,
    var roomId: Int? = null,
    var show: Boolean? = null,
    var gift: Gift? = null,
    var status: Int = 0,
) : JsonBean()
