package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

data class PaidTicketInfo(
    @c_2("need_coin_each_match")
    var needCoinEachMatch: Long? = null,
    @c_2("desc")
    var desc: String = ""
) : JsonBean()
