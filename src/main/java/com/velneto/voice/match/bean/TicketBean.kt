package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Either ticket may be null, so callers must check each one separately.
 */
data class TicketBean(
    @c_2("free_ticket")
    var freeTicket: FreeTicketInfo? = null,
    @c_2("paid_ticket")
    var paidTicket: PaidTicketInfo? = null
) : JsonBean()
