/*
 * Mutable holder for two optional members, a background URL, text and a numeric cake level.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class NationalDayMsgBean : JsonBean() {
    var member: Member? = null
    var target: Member? = null
    var bg_url: String? = null
    var text: String? = null
    /**
     * Starts at zero when unset.
     */
    var cake_level: Long = 0
}
