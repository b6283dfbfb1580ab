package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Ticket stays null unless set; both ticket kinds are held beneath it.
 */
data class LorsaFenInfo(
    @c_2("ticket")
    var ticket: TicketBean? = null
) : JsonBean()
