package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every property has a default, so the class can be built without arguments.
 */
data class FreeTicketInfo(
    @c_2("total_times")
    var totalTimes: Int = 0,
    @c_2("remain_times")
    var remainTimes: Int = 0,
    @c_2("desc")
    var desc: String = ""
) : JsonBean()
